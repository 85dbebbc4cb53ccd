/*
 * Binds the three views of the standalone ProfileVideoGridAdapter$ViewHolder class. bind finds
 * each id as a required view and casts it to the field's type, and unbind sets all three back to
 * null.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

/**
 * T is bounded by the top-level class named ProfileVideoGridAdapter$ViewHolder, not by a nested
 * class.
 */
public class ProfileVideoGridAdapter$ViewHolder$$ViewBinder<T extends ProfileVideoGridAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_skill, "field 'mIvSkill'");
    target.mIvSkill = finder.castView(view, R.id.iv_skill, "field 'mIvSkill'");
    view = finder.findRequiredView(source, R.id.iv_video_tag, "field 'mIvVideoTag'");
    target.mIvVideoTag = finder.castView(view, R.id.iv_video_tag, "field 'mIvVideoTag'");
    view = finder.findRequiredView(source, R.id.layout_thumb, "field 'mLayoutThumb'");
    target.mLayoutThumb = finder.castView(view, R.id.layout_thumb, "field 'mLayoutThumb'");
  }

  @Override public void unbind(T target) {
    target.mIvSkill = null;
    target.mIvVideoTag = null;
    target.mLayoutThumb = null;
  }
}
