/*
 * Looks up five required views in the inflated lucky-gift layout by resource id and assigns each
 * to the target's matching field, cast to that field's type. Unbinding sets all five back to null.
 * No click handlers are attached.
 */
package com.elnedex.yuebaobao.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ChatRoomLuckyGiftStreamer$$ViewBinder<T extends ChatRoomLuckyGiftStreamer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when an id is absent, so every one of these ids
    // must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_content, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.iv_gift, "field 'mIvGift'");
    target.mIvGift = finder.castView(view, R.id.iv_gift, "field 'mIvGift'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.ll_content, "field 'mLlContent'");
    view = finder.findRequiredView(source, R.id.iv_box_top, "field 'mIvBoxTop'");
    target.mIvBoxTop = finder.castView(view, R.id.iv_box_top, "field 'mIvBoxTop'");
  }

  @Override public void unbind(T target) {
    target.mTvDesc = null;
    target.mIvIcon = null;
    target.mIvGift = null;
    target.mLlContent = null;
    target.mIvBoxTop = null;
  }
}
