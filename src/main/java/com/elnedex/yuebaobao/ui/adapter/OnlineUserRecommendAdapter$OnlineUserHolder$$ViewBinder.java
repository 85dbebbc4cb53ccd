/*
 * Looks up the six views of OnlineUserRecommendAdapter.OnlineUserHolder by id in a row's view
 * tree, stores each into the holder field named in its description, and clears all six on unbind.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class OnlineUserRecommendAdapter$OnlineUserHolder$$ViewBinder<T extends OnlineUserRecommendAdapter.OnlineUserHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // mAvatar is cast to its AvatarView field type, so the view at R.id.avatar must be an
    // AvatarView or castView fails. Every lookup here also fails if its id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'mTvNick'");
    target.mTvNick = finder.castView(view, R.id.tv_nick, "field 'mTvNick'");
    view = finder.findRequiredView(source, R.id.v_sex_age, "field 'mVSexAge'");
    target.mVSexAge = finder.castView(view, R.id.v_sex_age, "field 'mVSexAge'");
    view = finder.findRequiredView(source, R.id.iv_living, "field 'mIvLiving'");
    target.mIvLiving = finder.castView(view, R.id.iv_living, "field 'mIvLiving'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_times, "field 'mTvTimes'");
    target.mTvTimes = finder.castView(view, R.id.tv_times, "field 'mTvTimes'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so bindDataViewHolder must not run on this holder until
    // it is bound anew.
    target.mAvatar = null;
    target.mTvNick = null;
    target.mVSexAge = null;
    target.mIvLiving = null;
    target.mTvContent = null;
    target.mTvTimes = null;
  }
}
