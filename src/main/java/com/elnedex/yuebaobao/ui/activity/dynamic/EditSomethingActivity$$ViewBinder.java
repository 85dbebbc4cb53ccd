/*
 * Looks up EditSomethingActivity's title bar, input box, submit button and limit label by id,
 * casts each to its field type and assigns it. unbind nulls the same four fields. No click
 * listeners are attached here; the activity sets its own listener on the submit button.
 */
package com.elnedex.yuebaobao.ui.activity.dynamic;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class EditSomethingActivity$$ViewBinder<T extends EditSomethingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, so the layout must contain all four views.
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.etInput = finder.castView(view, R.id.et_input, "field 'etInput'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'tvLimit'");
    target.tvLimit = finder.castView(view, R.id.tv_limit, "field 'tvLimit'");
  }

  @Override
  public void unbind(T target) {
    target.layoutTitle = null;
    target.etInput = null;
    target.btnSubmit = null;
    target.tvLimit = null;
  }
}
