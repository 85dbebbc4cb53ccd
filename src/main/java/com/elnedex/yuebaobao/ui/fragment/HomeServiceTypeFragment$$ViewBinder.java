/*
 * Binds the fragment's list view and pull-to-refresh layout by resource id, failing on a view that
 * is missing or of another type, and clears both fields again on unbind.
 */
package com.elnedex.yuebaobao.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.TouchRecyclerView;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;

public class HomeServiceTypeFragment$$ViewBinder<T extends HomeServiceTypeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcv, "field 'mRcv'");
    target.mRcv = (TouchRecyclerView) finder.castView(view, R.id.rcv, "field 'mRcv'");
    view = finder.findRequiredView(source, R.id.ptr, "field 'mPtr'");
    target.mPtr = (YbbRefreshLayout) finder.castView(view, R.id.ptr, "field 'mPtr'");
  }

  /**
   * Nulls both fields so the fragment stops holding its views once they are destroyed.
   */
  @Override
  public void unbind(T target) {
    target.mRcv = null;
    target.mPtr = null;
  }
}
