/*
 * Copies the views of an inflated LineViewProfile layout into its fields, and clears them again.
 * Each required id is looked up in source, which throws if the view is absent. The view is cast to
 * the field's type where that type is narrower than View. unbind nulls the same eight fields.
 */
package com.elnedex.yuebaobao.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class LineViewProfile$$ViewBinder<T extends LineViewProfile> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // The red-dot view is stored without a cast. LineViewProfile only toggles its visibility,
    // through setUnReadVisible.
    view = finder.findRequiredView(source, R.id.v_red_dot, "field 'mIvUnRead'");
    target.mIvUnRead = view;
    // it_audit_state must inflate to the ImageTextView type that setAuditState drives with an
    // image and a text.
    view = finder.findRequiredView(source, R.id.it_audit_state, "field 'mItAuditState'");
    target.mItAuditState = finder.castView(view, R.id.it_audit_state, "field 'mItAuditState'");
  }

  @Override public void unbind(T target) {
    target.mVTopFullLine = null;
    target.mTvTitleText = null;
    target.mIvArrow = null;
    target.mTvContent = null;
    target.mVBottomMiddleLine = null;
    target.mVBottomFullLine = null;
    target.mIvUnRead = null;
    target.mItAuditState = null;
  }
}
