/*
 * Connects MineBackpackRecommendAdapter.ViewHolder to its row: id iv goes to giftIv and id img
 * goes to imageView, each required and cast to ImageView. unbind clears both fields.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ciciyy.cc.R;

public class MineBackpackRecommendAdapter$ViewHolder$$ViewBinder<T extends MineBackpackRecommendAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The field names differ from the ids, so the quoted text names the field, not the id.
    view = finder.findRequiredView(source, R.id.iv, "field 'giftIv'");
    target.giftIv = finder.castView(view, R.id.iv, "field 'giftIv'");
    view = finder.findRequiredView(source, R.id.img, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.img, "field 'imageView'");
  }

  @Override
  public void unbind(T target) {
    target.giftIv = null;
    target.imageView = null;
  }
}
