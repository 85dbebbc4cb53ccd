/*
 * Wires the five fields of ChatRoomEndAdapter.ViewHolder to views in its item layout. It is
 * reached through the ButterKnife.bind call in that holder's constructor, and unbind nulls the
 * same five fields.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ChatRoomEndAdapter$ViewHolder$$ViewBinder<T extends ChatRoomEndAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup requires the view to exist and casts it to the field's declared type. For
    // example, mLayoutChatRoomEnterRound must be a SquareRelativeLayout and mTvOnlineCount an
    // ImageTextView, otherwise bind throws.
    view = finder.findRequiredView(source, R.id.iv_room_cover, "field 'mIvRoomCover'");
    target.mIvRoomCover = finder.castView(view, R.id.iv_room_cover, "field 'mIvRoomCover'");
    view = finder.findRequiredView(source, R.id.tv_online_count, "field 'mTvOnlineCount'");
    target.mTvOnlineCount = finder.castView(view, R.id.tv_online_count, "field 'mTvOnlineCount'");
    view = finder.findRequiredView(source, R.id.layout_chat_room_enter_round, "field 'mLayoutChatRoomEnterRound'");
    target.mLayoutChatRoomEnterRound = finder.castView(view, R.id.layout_chat_room_enter_round, "field 'mLayoutChatRoomEnterRound'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.tv_charroom_label, "field 'mTvCharroomLabel'");
    target.mTvCharroomLabel = finder.castView(view, R.id.tv_charroom_label, "field 'mTvCharroomLabel'");
  }

  @Override
  public void unbind(T target) {
    target.mIvRoomCover = null;
    target.mTvOnlineCount = null;
    target.mLayoutChatRoomEnterRound = null;
    target.mTvNickName = null;
    target.mTvCharroomLabel = null;
  }
}
