/*
 * Connects the six view fields of MineBackpackAdapter.ViewHolder to the views with matching ids in
 * a row and clears them again. bind looks up each id in the source through the Finder and casts
 * the view to the field's type, and unbind sets every field back to null so the holder no longer
 * refers to the row's views.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ciciyy.cc.R;

public class MineBackpackAdapter$ViewHolder$$ViewBinder<T extends MineBackpackAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id or a view of the wrong class fails, and the quoted
    // text names the field in that error.
    view = finder.findRequiredView(source, R.id.giftIv, "field 'giftIv'");
    target.giftIv = finder.castView(view, R.id.giftIv, "field 'giftIv'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.valueTv, "field 'valueTv'");
    target.valueTv = finder.castView(view, R.id.valueTv, "field 'valueTv'");
    view = finder.findRequiredView(source, R.id.dateTv, "field 'dateTv'");
    target.dateTv = finder.castView(view, R.id.dateTv, "field 'dateTv'");
    view = finder.findRequiredView(source, R.id.giftNumTv, "field 'giftNumTv'");
    target.giftNumTv = finder.castView(view, R.id.giftNumTv, "field 'giftNumTv'");
    view = finder.findRequiredView(source, R.id.dateLin, "field 'dateLin'");
    target.dateLin = finder.castView(view, R.id.dateLin, "field 'dateLin'");
  }

  @Override
  public void unbind(T target) {
    target.giftIv = null;
    target.titleTv = null;
    target.valueTv = null;
    target.dateTv = null;
    target.giftNumTv = null;
    target.dateLin = null;
  }
}
