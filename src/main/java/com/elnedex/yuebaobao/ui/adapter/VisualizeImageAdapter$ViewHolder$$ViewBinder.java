/*
 * Binds the single mRvImage field of VisualizeImageAdapter$ViewHolder by id rv_image, and unbind
 * sets it back to null.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class VisualizeImageAdapter$ViewHolder$$ViewBinder<T extends VisualizeImageAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_image, "field 'mRvImage'");
    target.mRvImage = finder.castView(view, R.id.rv_image, "field 'mRvImage'");
  }

  @Override
  public void unbind(T target) {
    target.mRvImage = null;
  }
}
