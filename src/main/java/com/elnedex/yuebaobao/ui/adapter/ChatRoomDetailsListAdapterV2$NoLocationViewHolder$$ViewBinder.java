/*
 * Binds the single field of a NoLocationViewHolder, mBtnOpenPosition, to the view with id
 * btn_open_position, and fails with an exception if the layout lacks that view; unbind sets the
 * field back to null.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ChatRoomDetailsListAdapterV2$NoLocationViewHolder$$ViewBinder<T extends ChatRoomDetailsListAdapterV2.NoLocationViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_open_position, "field 'mBtnOpenPosition'");
    target.mBtnOpenPosition = finder.castView(view, R.id.btn_open_position, "field 'mBtnOpenPosition'");
  }

  @Override
  public void unbind(T target) {
    target.mBtnOpenPosition = null;
  }
}
