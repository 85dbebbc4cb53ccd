/*
 * Binds mRlRoot and mNumTv of one row holder from the row's view. Both ids are required, so a row
 * layout missing either one makes bind throw. unbind nulls both fields.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class MusicSendNumPop$RecyAdapter$ViewHolder$$ViewBinder<T extends MusicSendNumPop$RecyAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'");
    target.mRlRoot = finder.castView(view, R.id.rl_root, "field 'mRlRoot'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mNumTv'");
    target.mNumTv = finder.castView(view, R.id.tv_num, "field 'mNumTv'");
  }

  @Override public void unbind(T target) {
    target.mRlRoot = null;
    target.mNumTv = null;
  }
}
