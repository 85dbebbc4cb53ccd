/*
 * Looks up each view that MyDiamondFragment needs in the inflated layout, casts it to its field's
 * type and stores it on the fragment. It also attaches click listeners to five of those views, all
 * routed to the fragment's single onViewClicked handler. bind has to run before the fragment reads
 * any of these fields. unbind clears the ten fields again but does not remove the listeners. The
 * text passed with each lookup names the field, and the method when there is one, so a failed
 * lookup or cast can say which binding broke.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class MyDiamondFragment$$ViewBinder<T extends com.elnedex.yuebaobao.ui.fragment.user.MyDiamondFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup; each pair of lines overwrites it before the
    // next view is found.
    View view;
    view = finder.findRequiredView(source, R.id.tv_my_balance, "field 'mTvMyBalance'");
    target.mTvMyBalance = finder.castView(view, R.id.tv_my_balance, "field 'mTvMyBalance'");
    view = finder.findRequiredView(source, R.id.gv, "field 'mGv'");
    target.mGv = finder.castView(view, R.id.gv, "field 'mGv'");
    view = finder.findRequiredView(source, R.id.iv_check_box_wechat, "field 'mIvCheckBoxWechat'");
    target.mIvCheckBoxWechat = finder.castView(view, R.id.iv_check_box_wechat, "field 'mIvCheckBoxWechat'");
    // The description also names onViewClicked because this view gets a click listener right after
    // its field is set.
    view = finder.findRequiredView(source, R.id.layout_pay_wechat, "field 'mLayoutPayWechat' and method 'onViewClicked'");
    target.mLayoutPayWechat = finder.castView(view, R.id.layout_pay_wechat, "field 'mLayoutPayWechat'");
    // A debouncing listener ignores rapid repeat taps, so one tap cannot, for example, submit a
    // recharge twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          // Every listener passes the tapped view itself, so the fragment tells the cases apart by
          // view id.
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_check_box_ali, "field 'mIvCheckBoxAli'");
    target.mIvCheckBoxAli = finder.castView(view, R.id.iv_check_box_ali, "field 'mIvCheckBoxAli'");
    view = finder.findRequiredView(source, R.id.layout_pay_alipay, "field 'mLayoutPayAlipay' and method 'onViewClicked'");
    target.mLayoutPayAlipay = finder.castView(view, R.id.layout_pay_alipay, "field 'mLayoutPayAlipay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_recharge, "field 'mBtnRecharge' and method 'onViewClicked'");
    target.mBtnRecharge = finder.castView(view, R.id.btn_recharge, "field 'mBtnRecharge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // This layout is bound to a field only; it has no click handler.
    view = finder.findRequiredView(source, R.id.ll_balance, "field 'mLlBalance'");
    target.mLlBalance = finder.castView(view, R.id.ll_balance, "field 'mLlBalance'");
    view = finder.findRequiredView(source, R.id.tv_helper, "field 'mTvHelper' and method 'onViewClicked'");
    target.mTvHelper = finder.castView(view, R.id.tv_helper, "field 'mTvHelper'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_first_recharge, "field 'mIvFirstRecharge' and method 'onViewClicked'");
    target.mIvFirstRecharge = finder.castView(view, R.id.iv_first_recharge, "field 'mIvFirstRecharge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mTvMyBalance = null;
    target.mGv = null;
    target.mIvCheckBoxWechat = null;
    target.mLayoutPayWechat = null;
    target.mIvCheckBoxAli = null;
    target.mLayoutPayAlipay = null;
    target.mBtnRecharge = null;
    target.mLlBalance = null;
    target.mTvHelper = null;
    target.mIvFirstRecharge = null;
  }
}
