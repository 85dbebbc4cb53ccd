/*
 * Butter Knife binder for InviteFriendDialog that binds the indicator, view pager and size text
 * view, and routes clicks on the size view to the dialog's onClick. Unbind clears the three fields
 * but leaves the click listener on the view.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class InviteFriendDialog$$ViewBinder<T extends com.elnedex.yuebaobao.ui.widget.dialog.InviteFriendDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_size, "field 'mTvSize' and method 'onClick'");
    target.mTvSize = finder.castView(view, R.id.tv_size, "field 'mTvSize'");
    // The debouncing listener ignores a click that repeats before the previous one is released, so
    // a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mIndicator = null;
    target.mViewPager = null;
    target.mTvSize = null;
  }
}
