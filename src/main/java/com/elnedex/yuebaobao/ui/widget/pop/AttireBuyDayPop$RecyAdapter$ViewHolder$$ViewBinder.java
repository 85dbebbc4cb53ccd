/*
 * Fills a price row holder from its item view. bind finds the row container itemLin and the
 * day-count text numTv by id, failing if either is absent; unbind sets both fields back to null.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class AttireBuyDayPop$RecyAdapter$ViewHolder$$ViewBinder<T extends AttireBuyDayPop.RecyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.itemLin = finder.castView((View) finder.findRequiredView(source, R.id.itemLin, "field 'itemLin'"), R.id.itemLin, "field 'itemLin'");
    target.mNumTv = finder.castView((View) finder.findRequiredView(source, R.id.numTv, "field 'mNumTv'"), R.id.numTv, "field 'mNumTv'");
  }

  @Override public void unbind(T target) {
    target.itemLin = null;
    target.mNumTv = null;
  }
}
