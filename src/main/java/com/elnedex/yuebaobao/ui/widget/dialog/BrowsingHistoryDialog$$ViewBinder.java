/*
 * Connects the BrowsingHistoryDialog layout to its single click handler. bind finds the WeChat and
 * Alipay payment rows, the recharge button and the agreement text, and gives each one a debouncing
 * listener. Each listener forwards the tapped view to onViewClicked, which tells the four apart by
 * id.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class BrowsingHistoryDialog$$ViewBinder<T extends com.elnedex.yuebaobao.ui.widget.dialog.BrowsingHistoryDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_pay_wechat, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_pay_alipay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_recharge, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * No fields are bound here, so there is nothing to clear; the dialog reads its views through its
   * own cache instead.
   */
  @Override
  public void unbind(T target) {
  }
}
