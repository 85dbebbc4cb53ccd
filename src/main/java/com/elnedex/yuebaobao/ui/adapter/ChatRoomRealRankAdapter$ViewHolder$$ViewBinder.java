/*
 * Assigns the seven bound views of a real-time rank row to a ChatRoomRealRankAdapter.ViewHolder
 * and clears them again. bind runs when the holder calls ButterKnife.bind, and unbind nulls the
 * same fields. The holder's rootView is not handled here, because the holder sets it itself.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ChatRoomRealRankAdapter$ViewHolder$$ViewBinder<T extends ChatRoomRealRankAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required, so item_chatroom_real_rank must contain every id looked up below or
    // binding fails.
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.iv_head_view, "field 'mIvHeadView'");
    target.mIvHeadView = finder.castView(view, R.id.iv_head_view, "field 'mIvHeadView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect'");
    target.mIvCollect = finder.castView(view, R.id.iv_collect, "field 'mIvCollect'");
    view = finder.findRequiredView(source, R.id.rl_live, "field 'mRlLive'");
    target.mRlLive = finder.castView(view, R.id.rl_live, "field 'mRlLive'");
    view = finder.findRequiredView(source, R.id.iv_live, "field 'mIvLive'");
    target.mIvLive = finder.castView(view, R.id.iv_live, "field 'mIvLive'");
    view = finder.findRequiredView(source, R.id.tv_online, "field 'mTvOnline'");
    target.mTvOnline = finder.castView(view, R.id.tv_online, "field 'mTvOnline'");
  }

  @Override
  public void unbind(T target) {
    target.mTvNum = null;
    target.mIvHeadView = null;
    target.mTvName = null;
    target.mIvCollect = null;
    target.mRlLive = null;
    target.mIvLive = null;
    target.mTvOnline = null;
  }
}
