/*
 * Connects a PrivacyAgreement2Dialog to its layout. bind finds six required views by id and casts
 * each into a matching field on the target. No listeners are attached here; the dialog wires its
 * own clicks after binding. unbind sets the same six fields back to null.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class PrivacyAgreement2Dialog$$ViewBinder<T extends PrivacyAgreement2Dialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, and it uses the quoted
    // description to name the field that could not be bound.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_agree_argument, "field 'mTvAgreeArgument'");
    target.mTvAgreeArgument = finder.castView(view, R.id.tv_agree_argument, "field 'mTvAgreeArgument'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk'");
    target.mBtnOk = finder.castView(view, R.id.btn_ok, "field 'mBtnOk'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel'");
    target.mBtnCancel = finder.castView(view, R.id.btn_cancel, "field 'mBtnCancel'");
    view = finder.findRequiredView(source, R.id.cl_root, "field 'mClRoot'");
    target.mClRoot = finder.castView(view, R.id.cl_root, "field 'mClRoot'");
  }

  /**
   * Reached through ButterKnife.unbind in the dialog's onDestroyView, so the fragment keeps no
   * views after its view hierarchy is gone.
   */
  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvAgreeArgument = null;
    target.mBtnOk = null;
    target.mBtnCancel = null;
    target.mClRoot = null;
  }
}
