/*
 * Fills a task-section Holder's three view fields from its item layout by id, and nulls them on
 * unbind so the holder no longer keeps its views.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.WrapHeightRecyclerView;

public class GoldTaskPageAdapter$Holder$$ViewBinder<T extends GoldTaskPageAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_start, "field 'mVStart'");
    // mVStart is declared as a plain View, so it is stored without the castView step that the
    // typed fields go through.
    target.mVStart = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.rcv, "field 'mRcv'");
    target.mRcv = finder.castView(view, R.id.rcv, "field 'mRcv'");
  }

  @Override
  public void unbind(T target) {
    target.mVStart = null;
    target.mTvTitle = null;
    target.mRcv = null;
  }
}
