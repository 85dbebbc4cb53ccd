/*
 * Connects DynamicReportActivity's annotated fields to the views in its layout. bind looks up each
 * id in the source, casts the view to the field's type and stores it on the target. It also
 * attaches debounced click listeners that send taps on the title bar and the commit button to
 * target.onClick. unbind clears the same seven fields.
 */
package com.elnedex.yuebaobao.ui.activity.dynamic;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class DynamicReportActivity$$ViewBinder<T extends DynamicReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, so a renamed or removed view
    // fails at bind time instead of leaving a null field. The message string names the field and
    // the method for that error.
    view = finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle' and method 'onClick'");
    target.mLayoutTitle = finder.castView(view, R.id.layout_title, "field 'mLayoutTitle'");
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // second tap on the title bar or the commit button is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.lv, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.lv, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'");
    target.mEtInput = finder.castView(view, R.id.et_input, "field 'mEtInput'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.ll_image, "field 'mLlImage'");
    target.mLlImage = finder.castView(view, R.id.ll_image, "field 'mLlImage'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are released here; the click listeners set in bind stay attached
    // to the views themselves.
    target.mLayoutTitle = null;
    target.mTvName = null;
    target.mLv = null;
    target.mEtInput = null;
    target.mTvCount = null;
    target.mLlImage = null;
    target.mBtnCommit = null;
  }
}
