/*
 * Wires the red-rain dialog's open button and confirm button to the target's onViewClicked, which
 * tells them apart by view id; each click passes through a debouncing listener, so rapid repeated
 * taps collapse into one.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class NewComerRedRainDialog$$ViewBinder<T extends com.elnedex.yuebaobao.ui.widget.dialog.NewComerRedRainDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only labels the error raised when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.openBtn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
