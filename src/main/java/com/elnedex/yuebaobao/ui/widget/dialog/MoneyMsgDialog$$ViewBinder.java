/*
 * Butter Knife binder for MoneyMsgDialog that assigns its confirm button, root layout and content
 * frame from the source, and nulls all three on unbind. The dialog calls ButterKnife.bind on its
 * inflated root and ButterKnife.unbind in onDestroyView, which pair with these two methods.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class MoneyMsgDialog$$ViewBinder<T extends MoneyMsgDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk'");
    target.mBtnOk = finder.castView(view, R.id.btn_ok, "field 'mBtnOk'");
    view = finder.findRequiredView(source, R.id.cl_root, "field 'mClRoot'");
    target.mClRoot = finder.castView(view, R.id.cl_root, "field 'mClRoot'");
    view = finder.findRequiredView(source, R.id.fl_content, "field 'mFlContent'");
    target.mFlContent = finder.castView(view, R.id.fl_content, "field 'mFlContent'");
  }

  @Override
  public void unbind(T target) {
    target.mBtnOk = null;
    target.mClRoot = null;
    target.mFlContent = null;
  }
}
