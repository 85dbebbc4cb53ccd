/*
 * Binds a send-count row: bind stores the itemLin container, numTv, descTv and continueIv in the
 * holder, failing if any of these ids is missing from the row layout. unbind nulls all four, so
 * the holder must be bound again before use.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ChatRoomSendNumPop$RecyAdapter$ViewHolder$$ViewBinder<T extends ChatRoomSendNumPop.RecyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itemLin, "field 'itemLin'");
    target.itemLin = finder.castView(view, R.id.itemLin, "field 'itemLin'");
    view = finder.findRequiredView(source, R.id.numTv, "field 'mNumTv'");
    target.mNumTv = finder.castView(view, R.id.numTv, "field 'mNumTv'");
    view = finder.findRequiredView(source, R.id.descTv, "field 'mDescTv'");
    target.mDescTv = finder.castView(view, R.id.descTv, "field 'mDescTv'");
    // The continue icon is always bound; the adapter toggles its visibility for each item.
    view = finder.findRequiredView(source, R.id.continueIv, "field 'continueIv'");
    target.continueIv = finder.castView(view, R.id.continueIv, "field 'continueIv'");
  }

  @Override
  public void unbind(T target) {
    target.itemLin = null;
    target.mNumTv = null;
    target.mDescTv = null;
    target.continueIv = null;
  }
}
