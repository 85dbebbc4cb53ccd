/*
 * Looks up the red-packet list dialog's pager, page indicator and root layout in the given source
 * by id, and casts each into the matching field. Every lookup is required, so a layout without one
 * of these ids fails during bind; the description string names the field in that failure.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.viewpagerindicator.PagerIndicator;

public class RedpacketListDialog$$ViewBinder<T extends RedpacketListDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mVp'");
    target.mVp = (ViewPager) finder.castView(view, R.id.viewPager, "field 'mVp'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = (PagerIndicator) finder.castView(view, R.id.indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'");
    target.mRlRoot = (RelativeLayout) finder.castView(view, R.id.rl_root, "field 'mRlRoot'");
  }

  /**
   * Clears all three view fields so the dialog no longer holds on to views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mVp = null;
    target.mIndicator = null;
    target.mRlRoot = null;
  }
}
