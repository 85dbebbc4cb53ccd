/*
 * Looks up the banner and the danmaku views of a BannerHolder's item by id, stores them in its
 * public fields, and clears both fields again on unbind.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.danmuku.DanMuView;
import com.youth.banner.Banner;

public class GoldTaskPageAdapter$BannerHolder$$ViewBinder<T extends GoldTaskPageAdapter.BannerHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, so a missing view stops binding at once.
    view = finder.findRequiredView(source, R.id.v_banner, "field 'mVBanner'");
    target.mVBanner = finder.castView(view, R.id.v_banner, "field 'mVBanner'");
    view = finder.findRequiredView(source, R.id.danmaku_container_room, "field 'barrage'");
    target.barrage = finder.castView(view, R.id.danmaku_container_room, "field 'barrage'");
  }

  @Override
  public void unbind(T target) {
    target.mVBanner = null;
    target.barrage = null;
  }
}
