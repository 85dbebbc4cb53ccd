/*
 * Connects the nine view fields of MineBackpackAdapterV2.ViewHolder, including useTv, tagIv and
 * diamondIv, to views by id and clears them again. bind resolves each id against the source with
 * the Finder and casts the view to the field's type, failing with the quoted field name when a
 * view is missing or has the wrong class. unbind sets every field to null.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ciciyy.cc.R;

public class MineBackpackAdapterV2$ViewHolder$$ViewBinder<T extends MineBackpackAdapterV2.ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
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
    // These last three lookups make useTv, tagIv and diamondIv required, so any layout bound here,
    // such as item_mine_backpack_v2, must contain those ids.
    view = finder.findRequiredView(source, R.id.useTv, "field 'useTv'");
    target.useTv = finder.castView(view, R.id.useTv, "field 'useTv'");
    view = finder.findRequiredView(source, R.id.tagIv, "field 'tagIv'");
    target.tagIv = finder.castView(view, R.id.tagIv, "field 'tagIv'");
    view = finder.findRequiredView(source, R.id.diamondIv, "field 'diamondIv'");
    target.diamondIv = finder.castView(view, R.id.diamondIv, "field 'diamondIv'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the row views be released while the holder object itself may still
    // be referenced.
    target.giftIv = null;
    target.titleTv = null;
    target.valueTv = null;
    target.dateTv = null;
    target.giftNumTv = null;
    target.dateLin = null;
    target.useTv = null;
    target.tagIv = null;
    target.diamondIv = null;
  }
}
