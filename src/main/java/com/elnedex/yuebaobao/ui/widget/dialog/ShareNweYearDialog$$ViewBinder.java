/*
 * Connects ShareNweYearDialog's grid field to the view with id gv inside the bound layout, and
 * clears that field again when the dialog is unbound.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ShareNweYearDialog$$ViewBinder<T extends ShareNweYearDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv, "field 'mGv'");
    target.mGv = finder.castView(view, R.id.gv, "field 'mGv'");
  }

  @Override public void unbind(T target) {
    target.mGv = null;
  }
}
