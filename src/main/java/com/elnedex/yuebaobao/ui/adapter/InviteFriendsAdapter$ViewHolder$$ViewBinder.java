/*
 * Binds the seven view fields of the invite-friends row holder to their views by resource id, and
 * clears them again. ButterKnife picks this binder by its class name when the holder's constructor
 * calls ButterKnife.bind, which runs bind. findRequiredView throws if an id is absent from the row
 * layout, and castView casts to the field's type, with the quoted field name used in error
 * messages. unbind sets the same seven fields to null.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.FixCircleImageView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;

public class InviteFriendsAdapter$ViewHolder$$ViewBinder<T extends InviteFriendsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup; each pair of lines must use the same id in both calls.
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'");
    target.mAvatar = (FixCircleImageView) finder.castView(view, R.id.avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = (TextView) finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.v_sex_age, "field 'mVSexAge'");
    target.mVSexAge = (SexAndAgeView) finder.castView(view, R.id.v_sex_age, "field 'mVSexAge'");
    view = finder.findRequiredView(source, R.id.ll_info, "field 'mLlInfo'");
    target.mLlInfo = (LinearLayout) finder.castView(view, R.id.ll_info, "field 'mLlInfo'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'mTvDescription'");
    target.mTvDescription = (TextView) finder.castView(view, R.id.tv_description, "field 'mTvDescription'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'mCheckBox'");
    target.mCheckBox = (CheckBox) finder.castView(view, R.id.checkbox, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.iv_vip_level, "field 'mIvVipLevel'");
    target.mIvVipLevel = (ImageView) finder.castView(view, R.id.iv_vip_level, "field 'mIvVipLevel'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here, so the two lists must stay in step.
    target.mAvatar = null;
    target.mTvNickName = null;
    target.mVSexAge = null;
    target.mLlInfo = null;
    target.mTvDescription = null;
    target.mCheckBox = null;
    target.mIvVipLevel = null;
  }
}
