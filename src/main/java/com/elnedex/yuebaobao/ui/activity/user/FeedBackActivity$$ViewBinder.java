/*
 * Binds the feedback form's title, text input, character counter, phone input and submit button
 * into FeedBackActivity fields, and sends the submit button's debounced clicks to its onClick.
 * unbind nulls all five fields, while the submit listener stays on the button.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'");
    target.mLayoutTitle = finder.castView(view, R.id.layout_title, "field 'mLayoutTitle'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'");
    target.mEtInput = finder.castView(view, R.id.et_input, "field 'mEtInput'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmmit' and method 'onClick'");
    target.btnSubmmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmmit'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
  }

  @Override
  public void unbind(T target) {
    target.mLayoutTitle = null;
    target.mEtInput = null;
    target.mTvCount = null;
    target.btnSubmmit = null;
    target.mEtPhone = null;
  }
}
