package com.elnedex.yuebaobao.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class MemberLabelView$$ViewBinder<T extends MemberLabelView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required. Binding fails if view_member_label lacks either id.
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
  }

  @Override public void unbind(T target) {
    target.iv = null;
    target.tv = null;
  }
}
