/*
 * Connects the six view fields of AttireMountUserView to the views with matching ids inside a
 * given source, and clears them again. bind looks up each id and casts the view to the field's
 * declared type. unbind sets the same fields back to null.
 */
package com.elnedex.yuebaobao.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class AttireMountUserView$$ViewBinder<T extends AttireMountUserView> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout without one of these ids fails during bind. The quoted
   * field name only labels that failure.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'circleImageView'");
    target.circleImageView = finder.castView(view, R.id.avatar, "field 'circleImageView'");
    view = finder.findRequiredView(source, R.id.name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.desc, "field 'descTv'");
    target.descTv = finder.castView(view, R.id.desc, "field 'descTv'");
    view = finder.findRequiredView(source, R.id.vip, "field 'vipView'");
    target.vipView = finder.castView(view, R.id.vip, "field 'vipView'");
    view = finder.findRequiredView(source, R.id.tv_action, "field 'mTvAction'");
    target.mTvAction = finder.castView(view, R.id.tv_action, "field 'mTvAction'");
    view = finder.findRequiredView(source, R.id.tv_from, "field 'mTvFrom'");
    target.mTvFrom = finder.castView(view, R.id.tv_from, "field 'mTvFrom'");
  }

  @Override public void unbind(T target) {
    target.circleImageView = null;
    target.nameTv = null;
    target.descTv = null;
    target.vipView = null;
    target.mTvAction = null;
    target.mTvFrom = null;
  }
}
