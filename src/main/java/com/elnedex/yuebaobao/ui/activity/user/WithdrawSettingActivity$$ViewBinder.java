/*
 * Binds six view fields of a WithdrawSettingActivity by resource id. It also gives four views a
 * click listener that forwards to the activity's onClick, which switches on the view id: the name,
 * account and ID-card rows and the commit button. unbind nulls only the six fields; the click
 * listeners stay attached to their views.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class WithdrawSettingActivity$$ViewBinder<T extends WithdrawSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'");
    target.mLayoutTitle = finder.castView(view, R.id.layout_title, "field 'mLayoutTitle'");
    view = finder.findRequiredView(source, R.id.layout_alipay_name, "field 'mLayoutAlipayName' and method 'onClick'");
    target.mLayoutAlipayName = finder.castView(view, R.id.layout_alipay_name, "field 'mLayoutAlipayName'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_alipay_account, "field 'mLayoutAlipayAccount' and method 'onClick'");
    target.mLayoutAlipayAccount = finder.castView(view, R.id.layout_alipay_account, "field 'mLayoutAlipayAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout_idcard view is stored in the field mLayoutIdNumber, the name given in the message
    // string.
    view = finder.findRequiredView(source, R.id.layout_idcard, "field 'mLayoutIdNumber' and method 'onClick'");
    target.mLayoutIdNumber = finder.castView(view, R.id.layout_idcard, "field 'mLayoutIdNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tip2, "field 'mTvTip2'");
    target.mTvTip2 = finder.castView(view, R.id.tv_tip2, "field 'mTvTip2'");
    // The tv_tip view goes to the field mTvTip1, while tv_tip2 went to mTvTip2 above.
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'mTvTip1'");
    target.mTvTip1 = finder.castView(view, R.id.tv_tip, "field 'mTvTip1'");
    // The commit button gets only a listener and is kept in no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mLayoutTitle = null;
    target.mLayoutAlipayName = null;
    target.mLayoutAlipayAccount = null;
    target.mLayoutIdNumber = null;
    target.mTvTip2 = null;
    target.mTvTip1 = null;
  }
}
