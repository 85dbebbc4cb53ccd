/*
 * Copies the four views a ButterKnife Finder finds under the given ids into IntegralListActivity's
 * fields, casting each to its field's type. findRequiredView fails with an error naming the field
 * when an id is absent, so the layout must contain all four.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class IntegralListActivity$$ViewBinder<T extends com.elnedex.yuebaobao.ui.activity.user.IntegralListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'");
    target.mLayoutTitle = finder.castView(view, R.id.layout_title, "field 'mLayoutTitle'");
    view = finder.findRequiredView(source, R.id.layout_indicator_tab, "field 'mLayoutIndicatorTab'");
    target.mLayoutIndicatorTab = finder.castView(view, R.id.layout_indicator_tab, "field 'mLayoutIndicatorTab'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same four references that bind filled, so the target no longer holds the views.
    target.mLayoutTitle = null;
    target.mLayoutIndicatorTab = null;
    target.mIndicator = null;
    target.mPager = null;
  }
}
