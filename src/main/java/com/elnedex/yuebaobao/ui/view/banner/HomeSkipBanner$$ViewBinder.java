/*
 * ButterKnife binder for HomeSkipBanner: bind finds the required R.id.banner view in source, casts
 * it and stores it in target.banner, and unbind sets that field back to null so the view is no
 * longer held.
 */
package com.elnedex.yuebaobao.ui.view.banner;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.youth.banner.CustomBanner;

public class HomeSkipBanner$$ViewBinder<T extends HomeSkipBanner> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
  }

  @Override
  public void unbind(T target) {
    target.banner = null;
  }
}
