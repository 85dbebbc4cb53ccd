/*
 * Binds the single banner view of a middle-banner row to its holder field by layout id, and nulls
 * that field on unbind.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class HomeServiceTypeAdapter$MiddleBannerHolder$$ViewBinder<T extends HomeServiceTypeAdapter.MiddleBannerHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.v_banner, "field 'mVBanner'");
    target.mVBanner = finder.castView(view, R.id.v_banner, "field 'mVBanner'");
  }

  @Override
  public void unbind(T target) {
    target.mVBanner = null;
  }
}
