/*
 * Binds the level fragment's single grid field to id rcv; findRequiredView throws if it is absent,
 * and unbind nulls the field.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ShowLevelFragment$$ViewBinder<T extends com.elnedex.yuebaobao.ui.fragment.user.ShowLevelFragment> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcv, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rcv, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
