/*
 * Binds DiamondRedpacketReviewDialog's pager, indicator and content frame by id, and routes clicks
 * on both fl_content and rl_root to the dialog's single onClick(View), which tells them apart by
 * view id. Each click goes through a debouncing listener that filters rapid repeat clicks. unbind
 * nulls the three fields but leaves the click listeners on the views.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import cn.ciciyy.cc.R;

public class DiamondRedpacketReviewDialog$$ViewBinder<T extends com.elnedex.yuebaobao.ui.widget.dialog.DiamondRedpacketReviewDialog> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.fl_content, "field 'mFlContent' and method 'onClick'");
    target.mFlContent = finder.castView(view, R.id.fl_content, "field 'mFlContent'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // rl_root has no field; it is looked up only to attach the click listener.
    view = finder.findRequiredView(source, R.id.rl_root, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.mIndicator = null;
    target.mFlContent = null;
  }
}
