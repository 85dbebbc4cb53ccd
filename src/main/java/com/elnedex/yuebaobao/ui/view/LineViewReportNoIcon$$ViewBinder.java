/*
 * Binds the eight views of LineViewReportNoIcon from its inflated layout and later releases them.
 * bind looks up each id under source, casts the view to the field's type wherever the field is
 * narrower than View, and stores it on the target. unbind clears the same fields, so the target no
 * longer holds the views.
 */
package com.elnedex.yuebaobao.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class LineViewReportNoIcon$$ViewBinder<T extends LineViewReportNoIcon> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so every one
    // of these ids must exist in the layout the target inflates.
    view = finder.findRequiredView(source, R.id.v_top_full_line, "field 'mVTopFullLine'");
    target.mVTopFullLine = view;
    view = finder.findRequiredView(source, R.id.tv_title_text, "field 'mTvTitleText'");
    target.mTvTitleText = finder.castView(view, R.id.tv_title_text, "field 'mTvTitleText'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
    target.mIvArrow = finder.castView(view, R.id.iv_arrow, "field 'mIvArrow'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.v_bottom_middle_line, "field 'mVBottomMiddleLine'");
    target.mVBottomMiddleLine = view;
    view = finder.findRequiredView(source, R.id.v_bottom_full_line, "field 'mVBottomFullLine'");
    target.mVBottomFullLine = view;
    view = finder.findRequiredView(source, R.id.rootview, "field 'mRvRootView'");
    target.mRvRootView = finder.castView(view, R.id.rootview, "field 'mRvRootView'");
    view = finder.findRequiredView(source, R.id.iv_gift_screen_shot_problem, "field 'mIvProblem'");
    target.mIvProblem = finder.castView(view, R.id.iv_gift_screen_shot_problem, "field 'mIvProblem'");
  }

  /**
   * Clears exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mVTopFullLine = null;
    target.mTvTitleText = null;
    target.mIvArrow = null;
    target.mTvContent = null;
    target.mVBottomMiddleLine = null;
    target.mVBottomFullLine = null;
    target.mRvRootView = null;
    target.mIvProblem = null;
  }
}
