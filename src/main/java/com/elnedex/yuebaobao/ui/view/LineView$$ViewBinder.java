/*
 * Copies the views of an inflated LineView layout into the view's package-private fields, and
 * clears them again. bind looks up each id in source through the Finder, which throws when the
 * layout lacks that view, and casts the fields that have a narrower type. unbind nulls all seven
 * fields.
 */
package com.elnedex.yuebaobao.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class LineView$$ViewBinder<T extends LineView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_top_full_line, "field 'mVTopFullLine'");
    target.mVTopFullLine = view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_title_text, "field 'mTvTitleText'");
    target.mTvTitleText = finder.castView(view, R.id.tv_title_text, "field 'mTvTitleText'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
    target.mIvArrow = finder.castView(view, R.id.iv_arrow, "field 'mIvArrow'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.v_bottom_full_line, "field 'mVBottomFullLine'");
    target.mVBottomFullLine = view;
    // The v_red_dot view is stored in mIvUnRead without a cast, so a view of any type is accepted
    // there.
    view = finder.findRequiredView(source, R.id.v_red_dot, "field 'mIvUnRead'");
    target.mIvUnRead = view;
  }

  /**
   * Run this after bind on the same target. Afterwards every bound field is null, and LineView's
   * setters would throw on them.
   */
  @Override public void unbind(T target) {
    target.mVTopFullLine = null;
    target.mIvIcon = null;
    target.mTvTitleText = null;
    target.mIvArrow = null;
    target.mTvContent = null;
    target.mVBottomFullLine = null;
    target.mIvUnRead = null;
  }
}
