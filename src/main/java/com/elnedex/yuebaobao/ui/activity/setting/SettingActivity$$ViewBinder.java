/*
 * Wires the settings screen's views into the target activity's fields and routes their clicks to
 * it. bind looks up each view by id in source, which must contain it, casts the view to the
 * field's type and stores it on target. For views that also take clicks, bind attaches a
 * debouncing listener that passes the clicked view to target.onClick, which must then tell the
 * rows apart by id. unbind clears the same fields so the activity stops holding the views, but it
 * leaves the listeners in place. bind must run after the layout that holds these ids is inflated,
 * or the first lookup fails.
 */
package com.elnedex.yuebaobao.ui.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

/**
 * Generic on T, so the binder also serves subclasses of SettingActivity; it writes the fields
 * directly, so each must be visible from this package and typed to match the view found under its
 * id.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused, and each lookup overwrites it, so every cast and listener must stay
    // right after its own lookup.
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'");
    target.mLayoutTitle = finder.castView(view, R.id.layout_title, "field 'mLayoutTitle'");
    // Each clickable row follows the same pattern: find the view, cast it into the field, then
    // attach a listener to that same view. DebouncingOnClickListener drops a click that arrives
    // before the main thread re-enables clicks, and that flag is shared by every such listener, so
    // a fast double tap fires once.
    view = finder.findRequiredView(source, R.id.layout_black_list, "field 'layoutBlackList' and method 'onClick'");
    target.layoutBlackList = finder.castView(view, R.id.layout_black_list, "field 'layoutBlackList'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row funnels into the one handler, so adding a row here also means adding a case
        // for its id in target.onClick.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_feedback, "field 'layoutFeedback' and method 'onClick'");
    target.layoutFeedback = finder.castView(view, R.id.layout_feedback, "field 'layoutFeedback'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_about, "field 'layoutAbout' and method 'onClick'");
    target.layoutAbout = finder.castView(view, R.id.layout_about, "field 'layoutAbout'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_test, "field 'layoutTest' and method 'onClick'");
    target.layoutTest = finder.castView(view, R.id.layout_test, "field 'layoutTest'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_bind_wechat, "field 'layoutBindWechat' and method 'onClick'");
    target.layoutBindWechat = finder.castView(view, R.id.layout_bind_wechat, "field 'layoutBindWechat'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_logo_out, "field 'btnLogoOut' and method 'onClick'");
    target.btnLogoOut = finder.castView(view, R.id.btn_logo_out, "field 'btnLogoOut'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_clean_room_history, "field 'mLayoutCleanRoomHistory' and method 'onClick'");
    target.mLayoutCleanRoomHistory = finder.castView(view, R.id.layout_clean_room_history, "field 'mLayoutCleanRoomHistory'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_cash, "field 'mLayoutCash' and method 'onClick'");
    target.mLayoutCash = finder.castView(view, R.id.layout_cash, "field 'mLayoutCash'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The loading icon and cloaking switch are bound as fields only; any listeners they need must
    // be attached by the activity itself.
    view = finder.findRequiredView(source, R.id.iv_cache_loading, "field 'mIvCacheLoading'");
    target.mIvCacheLoading = finder.castView(view, R.id.iv_cache_loading, "field 'mIvCacheLoading'");
    view = finder.findRequiredView(source, R.id.switch_cloaking, "field 'mSwitchCloaking'");
    target.mSwitchCloaking = finder.castView(view, R.id.switch_cloaking, "field 'mSwitchCloaking'");
    view = finder.findRequiredView(source, R.id.btn_test, "field 'mBtnTest' and method 'onClick'");
    target.mBtnTest = finder.castView(view, R.id.btn_test, "field 'mBtnTest'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sv, "field 'mSv'");
    target.mSv = finder.castView(view, R.id.sv, "field 'mSv'");
    view = finder.findRequiredView(source, R.id.layout_checkVersion, "field 'mLayoutCheckVersion' and method 'onClick'");
    target.mLayoutCheckVersion = finder.castView(view, R.id.layout_checkVersion, "field 'mLayoutCheckVersion'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_child_model, "field 'mLayoutChildModel' and method 'onClick'");
    target.mLayoutChildModel = finder.castView(view, R.id.layout_child_model, "field 'mLayoutChildModel'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The gift screenshot switch and its layout get no click handler here, while the small problem
    // icon beside them does.
    view = finder.findRequiredView(source, R.id.switch_gift_screen_shot, "field 'mSwitchGiftScreenShot'");
    target.mSwitchGiftScreenShot = finder.castView(view, R.id.switch_gift_screen_shot, "field 'mSwitchGiftScreenShot'");
    view = finder.findRequiredView(source, R.id.layout_save_gift_screen_shot, "field 'mLayoutGiftScreenShot'");
    target.mLayoutGiftScreenShot = finder.castView(view, R.id.layout_save_gift_screen_shot, "field 'mLayoutGiftScreenShot'");
    view = finder.findRequiredView(source, R.id.iv_gift_screen_shot_problem, "field 'mIvGiftScreenShotProblem' and method 'onClick'");
    target.mIvGiftScreenShotProblem = finder.castView(view, R.id.iv_gift_screen_shot_problem, "field 'mIvGiftScreenShotProblem'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_pay_pwd, "field 'mLayoutPayPwd' and method 'onClick'");
    target.mLayoutPayPwd = finder.castView(view, R.id.layout_pay_pwd, "field 'mLayoutPayPwd'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_account_security, "field 'mLayoutAccountSecurity' and method 'onClick'");
    target.mLayoutAccountSecurity = finder.castView(view, R.id.layout_account_security, "field 'mLayoutAccountSecurity'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row has a click handler but no field, so it is looked up only to attach the listener
    // and is left out of unbind.
    view = finder.findRequiredView(source, R.id.layout_msg_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mLayoutTitle = null;
    target.layoutBlackList = null;
    target.layoutFeedback = null;
    target.layoutAbout = null;
    target.layoutTest = null;
    target.layoutBindWechat = null;
    target.btnLogoOut = null;
    target.mLayoutCleanRoomHistory = null;
    target.mLayoutCash = null;
    target.mIvCacheLoading = null;
    target.mSwitchCloaking = null;
    target.mBtnTest = null;
    target.mSv = null;
    target.mLayoutCheckVersion = null;
    target.mLayoutChildModel = null;
    target.mSwitchGiftScreenShot = null;
    target.mLayoutGiftScreenShot = null;
    target.mIvGiftScreenShotProblem = null;
    target.mLayoutPayPwd = null;
    target.mLayoutAccountSecurity = null;
  }
}
