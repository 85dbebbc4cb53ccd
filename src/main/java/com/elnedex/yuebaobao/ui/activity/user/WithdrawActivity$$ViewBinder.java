/*
 * Binds the WithdrawActivity layout to its annotated fields and its click handler. bind looks up
 * each view by id in source through the Butter Knife finder, casts it to the field's type and
 * stores it on the target. For the commit button, the agreement text and the delete icon it also
 * installs a debouncing listener that forwards to the target's single onClick, which then switches
 * on the view id. unbind clears the fields afterwards, and the class sits in the target's package
 * so it can write the package-private fields directly.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

// Generated code from Butter Knife. Do not modify!
public class WithdrawActivity$$ViewBinder<T extends com.elnedex.yuebaobao.ui.activity.user.WithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'");
    target.mLayoutTitle = finder.castView(view, R.id.layout_title, "field 'mLayoutTitle'");
    view = finder.findRequiredView(source, R.id.tv_account_name, "field 'mTvAccountName'");
    target.mTvAccountName = finder.castView(view, R.id.tv_account_name, "field 'mTvAccountName'");
    view = finder.findRequiredView(source, R.id.et_account_num_diamond, "field 'mEtAccountNumDiamond'");
    target.mEtAccountNumDiamond = finder.castView(view, R.id.et_account_num_diamond, "field 'mEtAccountNumDiamond'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_tip, "field 'mTvWithdrawTip'");
    target.mTvWithdrawTip = finder.castView(view, R.id.tv_withdraw_tip, "field 'mTvWithdrawTip'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_tip2, "field 'mTvWithDrawTip2'");
    target.mTvWithDrawTip2 = finder.castView(view, R.id.tv_withdraw_tip2, "field 'mTvWithDrawTip2'");
    view = finder.findRequiredView(source, R.id.tv_actual_result, "field 'tvActualResult'");
    target.tvActualResult = finder.castView(view, R.id.tv_actual_result, "field 'tvActualResult'");
    view = finder.findRequiredView(source, R.id.tv_account_balance, "field 'mTvAccountBalance'");
    target.mTvAccountBalance = finder.castView(view, R.id.tv_account_balance, "field 'mTvAccountBalance'");
    view = finder.findRequiredView(source, R.id.tv_real_get_money_desc, "field 'tvRealGetMoneyDesc'");
    target.tvRealGetMoneyDesc = finder.castView(view, R.id.tv_real_get_money_desc, "field 'tvRealGetMoneyDesc'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.tv_procedure, "field 'tvProcedure'");
    target.tvProcedure = finder.castView(view, R.id.tv_procedure, "field 'tvProcedure'");
    // The button view is both stored and wired. The listener goes on the found view, and the
    // debouncing base class suppresses rapid repeat taps before they reach onClick.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.agreementCb, "field 'agreementCb'");
    target.agreementCb = finder.castView(view, R.id.agreementCb, "field 'agreementCb'");
    view = finder.findRequiredView(source, R.id.agreementTv, "field 'agreementTv' and method 'onClick'");
    target.agreementTv = finder.castView(view, R.id.agreementTv, "field 'agreementTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // iv_delete only gets a click listener and has no field, so nothing for it appears in unbind.
    view = finder.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets all thirteen bound fields back to null. The click listeners stay on the views, and their
   * anonymous classes still hold the target they captured in bind.
   */
  @Override public void unbind(T target) {
    target.mLayoutTitle = null;
    target.mTvAccountName = null;
    target.mEtAccountNumDiamond = null;
    target.mTvWithdrawTip = null;
    target.mTvWithDrawTip2 = null;
    target.tvActualResult = null;
    target.mTvAccountBalance = null;
    target.tvRealGetMoneyDesc = null;
    target.tvHint = null;
    target.tvProcedure = null;
    target.mBtnCommit = null;
    target.agreementCb = null;
    target.agreementTv = null;
  }
}
