/*
 * Connects the holder's mTvSearch field to the required tv_search view, which throws if absent.
 * unbind clears that field.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class HomeIdHistoryAdapter$ViewHolder$$ViewBinder<T extends HomeIdHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch'");
    target.mTvSearch = finder.castView(view, R.id.tv_search, "field 'mTvSearch'");
  }

  @Override
  public void unbind(T target) {
    target.mTvSearch = null;
  }
}
