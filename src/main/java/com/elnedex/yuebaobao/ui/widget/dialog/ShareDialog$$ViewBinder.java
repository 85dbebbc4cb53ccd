/*
 * Looks up the grid view with id gv in the source view, throwing through findRequiredView if it is
 * missing, stores it in ShareDialog.mGv, and clears that field on unbind.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ShareDialog$$ViewBinder<T extends com.elnedex.yuebaobao.ui.widget.dialog.ShareDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv, "field 'mGv'");
    target.mGv = finder.<GridView>castView(view, R.id.gv, "field 'mGv'");
  }

  @Override public void unbind(T target) {
    target.mGv = null;
  }
}
