/*
 * Butter Knife binder for SearchView. bind looks up the required et and del views, which fail with
 * the quoted field description if an id is missing. It casts them into the target's fields and
 * gives del a debounced click listener that calls onViewClicked. unbind clears both fields.
 */
package com.elnedex.yuebaobao.ui.widget;

import android.view.View;

import cn.ciciyy.cc.R;

public class SearchView$$ViewBinder<T extends com.elnedex.yuebaobao.ui.widget.SearchView> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et, "field 'et'");
    target.et = finder.castView(view, R.id.et, "field 'et'");
    view = finder.findRequiredView(source, R.id.del, "field 'del' and method 'onViewClicked'");
    target.del = finder.castView(view, R.id.del, "field 'del'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.et = null;
    target.del = null;
  }
}
