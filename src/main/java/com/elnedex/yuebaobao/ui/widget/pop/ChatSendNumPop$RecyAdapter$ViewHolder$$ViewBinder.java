/*
 * Fills a gift-count row holder's container and two text fields from its item view by id, and
 * nulls all three on unbind so the holder drops its view references.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ChatSendNumPop$RecyAdapter$ViewHolder$$ViewBinder<T extends ChatSendNumPop.RecyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each id is required: a missing view fails the bind, and castView converts the found View to
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.itemLin, "field 'itemLin'");
    target.itemLin = finder.castView(view, R.id.itemLin, "field 'itemLin'");
    view = finder.findRequiredView(source, R.id.numTv, "field 'mNumTv'");
    target.mNumTv = finder.castView(view, R.id.numTv, "field 'mNumTv'");
    view = finder.findRequiredView(source, R.id.descTv, "field 'mDescTv'");
    target.mDescTv = finder.castView(view, R.id.descTv, "field 'mDescTv'");
  }

  @Override
  public void unbind(T target) {
    target.itemLin = null;
    target.mNumTv = null;
    target.mDescTv = null;
  }
}
