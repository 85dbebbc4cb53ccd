/*
 * Binds ExchangeGoldDialog's title, input, submit button and balance text by id, and routes clicks
 * on tv_shift_to and tv_take_all to its onClick(View), which branches on the view id. Each click
 * goes through a debouncing listener. unbind nulls the four bound fields and leaves the click
 * listeners set on the views.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import cn.ciciyy.cc.R;

public class ExchangeGoldDialog$$ViewBinder<T extends com.elnedex.yuebaobao.ui.widget.dialog.ExchangeGoldDialog> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'");
    target.mEtInput = finder.castView(view, R.id.et_input, "field 'mEtInput'");
    // The same view becomes both the mTvShiftTo field and a click source.
    view = finder.findRequiredView(source, R.id.tv_shift_to, "field 'mTvShiftTo' and method 'onClick'");
    target.mTvShiftTo = finder.castView(view, R.id.tv_shift_to, "field 'mTvShiftTo'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    // tv_take_all is bound only for its click, so unbind has no field of it to clear.
    view = finder.findRequiredView(source, R.id.tv_take_all, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mEtInput = null;
    target.mTvShiftTo = null;
    target.mTvMoney = null;
  }
}
