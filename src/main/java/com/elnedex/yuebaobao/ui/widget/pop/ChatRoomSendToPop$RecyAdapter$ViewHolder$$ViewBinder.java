/*
 * Fills a row holder: bind stores the tv text, itemLin container and iv image into mTv, mItemLin
 * and mIv, failing if any of them is absent. unbind clears all three, so the holder cannot be used
 * until it is bound again.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ChatRoomSendToPop$RecyAdapter$ViewHolder$$ViewBinder<T extends ChatRoomSendToPop$RecyAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
    target.mTv = finder.castView(view, R.id.tv, "field 'mTv'");
    view = finder.findRequiredView(source, R.id.itemLin, "field 'mItemLin'");
    target.mItemLin = finder.castView(view, R.id.itemLin, "field 'mItemLin'");
    view = finder.findRequiredView(source, R.id.iv, "field 'mIv'");
    target.mIv = finder.castView(view, R.id.iv, "field 'mIv'");
  }

  @Override
  public void unbind(T target) {
    target.mTv = null;
    target.mItemLin = null;
    target.mIv = null;
  }
}
