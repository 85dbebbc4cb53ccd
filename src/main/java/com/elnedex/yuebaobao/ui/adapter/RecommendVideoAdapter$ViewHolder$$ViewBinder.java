/*
 * Fills a RecommendVideoAdapter$ViewHolder with its three views, found by id, and clears them in
 * unbind. A missing id stops bind with the quoted field description.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class RecommendVideoAdapter$ViewHolder$$ViewBinder<T extends RecommendVideoAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head_view, "field 'mIvHeadView'");
    target.mIvHeadView = finder.castView(view, R.id.iv_head_view, "field 'mIvHeadView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    // btn_attention is cast to ImageView because mBtnAttention is declared that way, so the layout
    // view there must be an ImageView or a subclass of it.
    view = finder.findRequiredView(source, R.id.btn_attention, "field 'mBtnAttention'");
    target.mBtnAttention = finder.castView(view, R.id.btn_attention, "field 'mBtnAttention'");
  }

  @Override public void unbind(T target) {
    target.mIvHeadView = null;
    target.mTvName = null;
    target.mBtnAttention = null;
  }
}
