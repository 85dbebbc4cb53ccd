/*
 * Binds the six views of ShiftToHelpDialog by id into its fields and wires clicks on cancel,
 * confirm and the message row to its onClick. Each click goes through a debouncing listener, so
 * rapid repeated taps are collapsed before they reach onClick. findRequiredView fails with the
 * quoted description if an id is missing from the layout. unbind clears every field so the dialog
 * no longer holds the views.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class ShiftToHelpDialog$$ViewBinder<T extends ShiftToHelpDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    // The same listener class forwards to a single onClick, which tells the three views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_is_message, "field 'mLlIsMessage' and method 'onClick'");
    target.mLlIsMessage = finder.castView(view, R.id.ll_is_message, "field 'mLlIsMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_help, "field 'mIvHelp'");
    target.mIvHelp = finder.castView(view, R.id.iv_help, "field 'mIvHelp'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
    target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'mTvDescribe'");
    target.mTvDescribe = finder.castView(view, R.id.tv_describe, "field 'mTvDescribe'");
  }

  @Override public void unbind(T target) {
    target.mTvCancel = null;
    target.mTvConfirm = null;
    target.mLlIsMessage = null;
    target.mIvHelp = null;
    target.mTvTitleName = null;
    target.mTvDescribe = null;
  }
}
