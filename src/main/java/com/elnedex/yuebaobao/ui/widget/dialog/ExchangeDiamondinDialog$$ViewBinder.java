/*
 * Binds ExchangeDiamondinDialog's title, input, submit button and balance text by id, and sends
 * clicks on tv_shift_to and tv_take_all to the dialog's onClick(View), which branches on the view
 * id. mTvShiftTo is cast to the field's Button type. unbind nulls the four fields; tv_take_all has
 * no field, so nothing of it is cleared.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import cn.ciciyy.cc.R;

public class ExchangeDiamondinDialog$$ViewBinder<T extends com.elnedex.yuebaobao.ui.widget.dialog.ExchangeDiamondinDialog> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'");
    target.mEtInput = finder.castView(view, R.id.et_input, "field 'mEtInput'");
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
    // onClick reads this view for the take-all action, which copies its text into the input.
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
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
