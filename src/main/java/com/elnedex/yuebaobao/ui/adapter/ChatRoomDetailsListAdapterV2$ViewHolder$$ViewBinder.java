/*
 * Populates the thirteen view fields of the adapter's ViewHolder from its item view, and nulls
 * them in unbind. For each field, bind looks up the id in source and then casts the found view to
 * the field's type. If an id is missing, bind fails with an exception that quotes the field
 * description. Fields set before a failure stay set on target.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ChatRoomDetailsListAdapterV2$ViewHolder$$ViewBinder<T extends ChatRoomDetailsListAdapterV2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_room_cover, "field 'mIvRoomCover'");
    target.mIvRoomCover = finder.castView(view, R.id.iv_room_cover, "field 'mIvRoomCover'");
    view = finder.findRequiredView(source, R.id.tv_online_count, "field 'mTvOnlineCount'");
    target.mTvOnlineCount = finder.castView(view, R.id.tv_online_count, "field 'mTvOnlineCount'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.tv_charroom_label, "field 'mTvCharroomLabel'");
    target.mTvCharroomLabel = finder.castView(view, R.id.tv_charroom_label, "field 'mTvCharroomLabel'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'mTvAttention'");
    target.mTvAttention = finder.castView(view, R.id.tv_attention, "field 'mTvAttention'");
    // mFlTag takes the view with id iv_redpacket_tag.
    view = finder.findRequiredView(source, R.id.iv_redpacket_tag, "field 'mFlTag'");
    target.mFlTag = finder.castView(view, R.id.iv_redpacket_tag, "field 'mFlTag'");
    view = finder.findRequiredView(source, R.id.iv_chat_room_top, "field 'mIvChatRoomTop'");
    target.mIvChatRoomTop = finder.castView(view, R.id.iv_chat_room_top, "field 'mIvChatRoomTop'");
    view = finder.findRequiredView(source, R.id.pkIv, "field 'pkIv'");
    target.pkIv = finder.castView(view, R.id.pkIv, "field 'pkIv'");
    view = finder.findRequiredView(source, R.id.liveSeatLay, "field 'liveSeatLay'");
    target.liveSeatLay = finder.castView(view, R.id.liveSeatLay, "field 'liveSeatLay'");
    // mLayoutDistance stores the found View directly without castView, so no type check happens
    // for this field; the view only has to exist.
    view = finder.findRequiredView(source, R.id.layout_distance, "field 'mLayoutDistance'");
    target.mLayoutDistance = view;
    view = finder.findRequiredView(source, R.id.tv_room_distance, "field 'mTvRoomDistance'");
    target.mTvRoomDistance = finder.castView(view, R.id.tv_room_distance, "field 'mTvRoomDistance'");
    // mSVGAImageView is bound to svg_chat_room_top, while mIvChatRoomTop above uses
    // iv_chat_room_top, so both ids must be present in the layout.
    view = finder.findRequiredView(source, R.id.svg_chat_room_top, "field 'mSVGAImageView'");
    target.mSVGAImageView = finder.castView(view, R.id.svg_chat_room_top, "field 'mSVGAImageView'");
    view = finder.findRequiredView(source, R.id.iv_lock, "field 'mIvLock'");
    target.mIvLock = finder.castView(view, R.id.iv_lock, "field 'mIvLock'");
  }

  /**
   * Clears every field that bind sets, in the same order, so the holder drops all references to
   * its item view.
   */
  @Override
  public void unbind(T target) {
    target.mIvRoomCover = null;
    target.mTvOnlineCount = null;
    target.mTvNickName = null;
    target.mTvCharroomLabel = null;
    target.mTvAttention = null;
    target.mFlTag = null;
    target.mIvChatRoomTop = null;
    target.pkIv = null;
    target.liveSeatLay = null;
    target.mLayoutDistance = null;
    target.mTvRoomDistance = null;
    target.mSVGAImageView = null;
    target.mIvLock = null;
  }
}
