/*
 * Binds a backpack gift row: background and gift images, the name, time, count and countdown
 * texts, and a dot view. Six fields are found and then cast to their widget types, while the dot
 * is stored with no cast. unbind nulls all seven fields.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class BackPackListAdapter$ViewHolder$$ViewBinder<T extends BackPackListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
    target.mIvBg = (ImageView) finder.castView(view, R.id.iv_bg, "field 'mIvBg'");
    view = finder.findRequiredView(source, R.id.tv_gift_name, "field 'mTvGiftName'");
    target.mTvGiftName = (TextView) finder.castView(view, R.id.tv_gift_name, "field 'mTvGiftName'");
    view = finder.findRequiredView(source, R.id.iv_gift, "field 'mIvGift'");
    target.mIvGift = (ImageView) finder.castView(view, R.id.iv_gift, "field 'mIvGift'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_gift_count, "field 'mTvGiftCount'");
    target.mTvGiftCount = (TextView) finder.castView(view, R.id.tv_gift_count, "field 'mTvGiftCount'");
    // The field is named mTvCountDown with a capital D while the id is tv_countdown; the
    // description quotes the field.
    view = finder.findRequiredView(source, R.id.tv_countdown, "field 'mTvCountDown'");
    target.mTvCountDown = (TextView) finder.castView(view, R.id.tv_countdown, "field 'mTvCountDown'");
    // The field accepts the plain View returned by the lookup, so no cast is needed and any widget
    // with the v_dot id binds.
    view = finder.findRequiredView(source, R.id.v_dot, "field 'mDot'");
    target.mDot = view;
  }

  @Override
  public void unbind(T target) {
    target.mIvBg = null;
    target.mTvGiftName = null;
    target.mIvGift = null;
    target.mTvTime = null;
    target.mTvGiftCount = null;
    target.mTvCountDown = null;
    target.mDot = null;
  }
}
