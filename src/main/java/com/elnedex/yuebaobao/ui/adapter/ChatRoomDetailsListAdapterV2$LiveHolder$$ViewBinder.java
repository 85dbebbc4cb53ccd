/*
 * Fills the eleven view fields of a LiveHolder from the item view passed as source, and empties
 * them again in unbind. Each field is looked up by id and then cast to the field's declared type.
 * The order of lookups does not matter, since each step only reads source and writes one field. A
 * field added to the holder must be added to both methods, or it stays unset after bind or keeps
 * its view after unbind.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ChatRoomDetailsListAdapterV2$LiveHolder$$ViewBinder<T extends ChatRoomDetailsListAdapterV2.LiveHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source and names the field through the
    // third argument, so the layout used for this holder must contain every id below.
    view = finder.findRequiredView(source, R.id.iv_room_cover, "field 'mIvRoomCover'");
    target.mIvRoomCover = finder.castView(view, R.id.iv_room_cover, "field 'mIvRoomCover'");
    view = finder.findRequiredView(source, R.id.tv_online_count, "field 'mTvOnlineCount'");
    target.mTvOnlineCount = finder.castView(view, R.id.tv_online_count, "field 'mTvOnlineCount'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.tv_charroom_label, "field 'mTvCharroomLabel'");
    target.mTvCharroomLabel = finder.castView(view, R.id.tv_charroom_label, "field 'mTvCharroomLabel'");
    // mFlTag is bound to the view with id iv_redpacket_tag.
    view = finder.findRequiredView(source, R.id.iv_redpacket_tag, "field 'mFlTag'");
    target.mFlTag = finder.castView(view, R.id.iv_redpacket_tag, "field 'mFlTag'");
    view = finder.findRequiredView(source, R.id.pkIv, "field 'pkIv'");
    target.pkIv = finder.castView(view, R.id.pkIv, "field 'pkIv'");
    view = finder.findRequiredView(source, R.id.liveSeatLay, "field 'liveSeatLay'");
    target.liveSeatLay = finder.castView(view, R.id.liveSeatLay, "field 'liveSeatLay'");
    view = finder.findRequiredView(source, R.id.commonSeatLay, "field 'commonSeatLay'");
    target.commonSeatLay = finder.castView(view, R.id.commonSeatLay, "field 'commonSeatLay'");
    view = finder.findRequiredView(source, R.id.masterLay, "field 'masterLay'");
    target.masterLay = finder.castView(view, R.id.masterLay, "field 'masterLay'");
    view = finder.findRequiredView(source, R.id.masterAvatarView, "field 'masterAvatarView'");
    target.masterAvatarView = finder.castView(view, R.id.masterAvatarView, "field 'masterAvatarView'");
    view = finder.findRequiredView(source, R.id.masterNickTv, "field 'masterNickTv'");
    target.masterNickTv = finder.castView(view, R.id.masterNickTv, "field 'masterNickTv'");
  }

  /**
   * Nulls the same eleven fields that bind sets, which drops the holder's references to the item
   * view.
   */
  @Override
  public void unbind(T target) {
    target.mIvRoomCover = null;
    target.mTvOnlineCount = null;
    target.mTvNickName = null;
    target.mTvCharroomLabel = null;
    target.mFlTag = null;
    target.pkIv = null;
    target.liveSeatLay = null;
    target.commonSeatLay = null;
    target.masterLay = null;
    target.masterAvatarView = null;
    target.masterNickTv = null;
  }
}
