/*
 * Looks up the fourteen views of a guard-list row by resource id and assigns them to the matching
 * fields of a ChatRoomNewGuardListAdapter.ViewHolder. It also clears those fields again. bind runs
 * when the holder calls ButterKnife.bind. unbind nulls the same fields so the holder stops
 * referencing the views.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ChatRoomNewGuardListAdapter$ViewHolder$$ViewBinder<T extends ChatRoomNewGuardListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the bind when the id is absent from the row, and the quoted field
    // text goes into that failure message. Because every view is required, each of the three row
    // layouts the adapter inflates must contain all fourteen ids.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    // castView converts the found View to the field's declared type. A layout whose view with this
    // id has a different class fails here rather than later when the adapter uses the field.
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.v_sex_age, "field 'vSexAge'");
    target.vSexAge = finder.castView(view, R.id.v_sex_age, "field 'vSexAge'");
    view = finder.findRequiredView(source, R.id.tv_vip_level, "field 'tvVipLevel'");
    target.tvVipLevel = finder.castView(view, R.id.tv_vip_level, "field 'tvVipLevel'");
    view = finder.findRequiredView(source, R.id.iv_num, "field 'ivNum'");
    target.ivNum = finder.castView(view, R.id.iv_num, "field 'ivNum'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.rl_first, "field 'rlFirst'");
    target.rlFirst = finder.castView(view, R.id.rl_first, "field 'rlFirst'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatarView'");
    target.avatarView = finder.castView(view, R.id.avatar, "field 'avatarView'");
    view = finder.findRequiredView(source, R.id.hideBorderIv, "field 'hideBorderIv'");
    target.hideBorderIv = finder.castView(view, R.id.hideBorderIv, "field 'hideBorderIv'");
    view = finder.findRequiredView(source, R.id.hideIv, "field 'hideIv'");
    target.hideIv = finder.castView(view, R.id.hideIv, "field 'hideIv'");
    view = finder.findRequiredView(source, R.id.mysteryTv, "field 'mysteryTv'");
    target.mysteryTv = finder.castView(view, R.id.mysteryTv, "field 'mysteryTv'");
    view = finder.findRequiredView(source, R.id.profileLay, "field 'profileLay'");
    target.profileLay = finder.castView(view, R.id.profileLay, "field 'profileLay'");
    view = finder.findRequiredView(source, R.id.nobilityIv, "field 'nobilityIv'");
    target.nobilityIv = finder.castView(view, R.id.nobilityIv, "field 'nobilityIv'");
    view = finder.findRequiredView(source, R.id.anchorIv, "field 'anchorIv'");
    target.anchorIv = finder.castView(view, R.id.anchorIv, "field 'anchorIv'");
    view = finder.findRequiredView(source, R.id.guardIv, "field 'guardIv'");
    target.guardIv = finder.castView(view, R.id.guardIv, "field 'guardIv'");
  }

  /**
   * Resets every field assigned in bind, in the same order. Nothing is removed from the views
   * themselves; only the holder's references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.vSexAge = null;
    target.tvVipLevel = null;
    target.ivNum = null;
    target.tvNum = null;
    target.rlFirst = null;
    target.avatarView = null;
    target.hideBorderIv = null;
    target.hideIv = null;
    target.mysteryTv = null;
    target.profileLay = null;
    target.nobilityIv = null;
    target.anchorIv = null;
    target.guardIv = null;
  }
}
