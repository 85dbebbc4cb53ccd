/*
 * Looks up the splash image, skip text and system-bar placeholder in the source and stores them in
 * the activity's fields. findRequiredView fails the bind if any of the three views is missing.
 * unbind sets the same three fields back to null.
 */
package com.elnedex.yuebaobao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class SplashActivity$$ViewBinder<T extends com.elnedex.yuebaobao.ui.activity.SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_splash, "field 'mIvSplash'");
    target.mIvSplash = finder.castView(view, R.id.iv_splash, "field 'mIvSplash'");
    view = finder.findRequiredView(source, R.id.tv_skip, "field 'mTvSkip' and method 'onViewClicked'");
    target.mTvSkip = finder.castView(view, R.id.tv_skip, "field 'mTvSkip'");
    // Skip-text clicks reach onViewClicked through a debouncing listener, which drops rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.v_system_holder, "field 'systemBarPlaceHolder'");
    target.systemBarPlaceHolder = finder.castView(view, R.id.v_system_holder, "field 'systemBarPlaceHolder'");
  }

  @Override
  public void unbind(T target) {
    target.mIvSplash = null;
    target.mTvSkip = null;
    target.systemBarPlaceHolder = null;
  }
}
