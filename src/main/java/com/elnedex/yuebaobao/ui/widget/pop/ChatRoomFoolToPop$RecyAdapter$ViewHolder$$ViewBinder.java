/*
 * Fills a ChatRoomFoolToPop row holder. bind finds the text view tv and the row container itemLin
 * by id, failing if either is missing, and casts them into mTv and mItemLin; unbind sets both
 * fields to null.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ChatRoomFoolToPop$RecyAdapter$ViewHolder$$ViewBinder<T extends ChatRoomFoolToPop$RecyAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mTv = finder.castView((View) finder.findRequiredView(source, R.id.tv, "field 'mTv'"), R.id.tv, "field 'mTv'");
    target.mItemLin = finder.castView((View) finder.findRequiredView(source, R.id.itemLin, "field 'mItemLin'"), R.id.itemLin, "field 'mItemLin'");
  }

  @Override public void unbind(T target) {
    target.mTv = null;
    target.mItemLin = null;
  }
}
