package com.elnedex.yuebaobao.ui.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class LoadingButton$$ViewBinder<T extends LoadingButton> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root, "field 'root' and method 'onClick'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    // The click goes through ButterKnife's DebouncingOnClickListener, whose doClick forwards to
    // target.onClick with no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.progress, "field 'pb'");
    target.pb = finder.castView(view, R.id.progress, "field 'pb'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
  }

  /**
   * Clears the three fields, but the click listener set on root stays on that view.
   */
  @Override public void unbind(T target) {
    target.root = null;
    target.pb = null;
    target.tv = null;
  }
}
