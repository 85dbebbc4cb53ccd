/*
 * Binds the four view fields of a ManyUserLoginAdapter.ViewHolder from its row layout by resource
 * id, casting each found view to the field's type. unbind sets the same four fields to null. bind
 * must run before the fields are read.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.CircleImageView;

public class ManyUserLoginAdapter$ViewHolder$$ViewBinder<T extends ManyUserLoginAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing, so the row
    // layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mNickName'");
    target.mNickName = finder.castView(view, R.id.tv_nickname, "field 'mNickName'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'mTvAccount'");
    target.mTvAccount = finder.castView(view, R.id.tv_account, "field 'mTvAccount'");
    view = finder.findRequiredView(source, R.id.iv_checkbox, "field 'mIvCheckBox'");
    target.mIvCheckBox = finder.castView(view, R.id.iv_checkbox, "field 'mIvCheckBox'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same four fields that bind set.
    target.mAvatar = null;
    target.mNickName = null;
    target.mTvAccount = null;
    target.mIvCheckBox = null;
  }
}
