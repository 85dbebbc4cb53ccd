/*
 * Looks up the five views of a chat-room row by layout id through ButterKnife's Finder and assigns
 * them to the holder's fields, then nulls those same fields on unbind.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class HomeServiceTypeAdapter$ChatRoomHolder$$ViewBinder<T extends HomeServiceTypeAdapter.ChatRoomHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted field name is used
    // in that failure message; castView then converts the view to the field's type.
    view = (View) finder.findRequiredView(source, R.id.tv_skill_name, "field 'mTvSkillName'");
    target.mTvSkillName = finder.castView(view, R.id.tv_skill_name, "field 'mTvSkillName'");
    view = (View) finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
    target.mIvArrow = finder.castView(view, R.id.iv_arrow, "field 'mIvArrow'");
    view = (View) finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view = (View) finder.findRequiredView(source, R.id.rl_skill_title, "field 'mRlSkillTitle'");
    target.mRlSkillTitle = finder.castView(view, R.id.rl_skill_title, "field 'mRlSkillTitle'");
    view = (View) finder.findRequiredView(source, R.id.rcv_chatroom, "field 'mRcvChatroom'");
    target.mRcvChatroom = finder.castView(view, R.id.rcv_chatroom, "field 'mRcvChatroom'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the holder's references to the views.
    target.mTvSkillName = null;
    target.mIvArrow = null;
    target.mTvDesc = null;
    target.mRlSkillTitle = null;
    target.mRcvChatroom = null;
  }
}
