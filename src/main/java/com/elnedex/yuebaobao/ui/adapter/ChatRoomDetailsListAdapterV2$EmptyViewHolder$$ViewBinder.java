/*
 * Wires the two fields of an EmptyViewHolder, mTvAllAttention and mLlEmpty, to the views with ids
 * tv_all_attention and ll_empty, and unbind sets both back to null so the holder keeps no view.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ChatRoomDetailsListAdapterV2$EmptyViewHolder$$ViewBinder<T extends ChatRoomDetailsListAdapterV2.EmptyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id stops bind with an exception that quotes the
    // description string.
    view = finder.findRequiredView(source, R.id.tv_all_attention, "field 'mTvAllAttention'");
    target.mTvAllAttention = finder.castView(view, R.id.tv_all_attention, "field 'mTvAllAttention'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.mTvAllAttention = null;
    target.mLlEmpty = null;
  }
}
