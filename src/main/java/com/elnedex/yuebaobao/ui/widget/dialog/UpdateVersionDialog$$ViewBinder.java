/*
 * Binds UpdateVersionDialog's five views to its fields and sends clicks on the confirm button and
 * the cancel text to onViewClicked, which picks the action by view id. Every lookup is required,
 * so a layout missing any of these ids fails at bind time. unbind nulls all five fields.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.square_view.RatioRelativeLayout;

public class UpdateVersionDialog$$ViewBinder<T extends UpdateVersionDialog> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_version_code, "field 'mTvVersionCode'");
    target.mTvVersionCode = (TextView) finder.castView(view, R.id.tv_version_code, "field 'mTvVersionCode'");
    view = finder.findRequiredView(source, R.id.layout_banner, "field 'mLayoutBanner'");
    target.mLayoutBanner = (RatioRelativeLayout) finder.castView(view, R.id.layout_banner, "field 'mLayoutBanner'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = (Button) finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    // Debounced, so a double tap on confirm reaches onViewClicked once instead of calling the
    // listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_update_describe, "field 'mTvUpdateDescribe'");
    target.mTvUpdateDescribe = (TextView) finder.castView(view, R.id.tv_update_describe, "field 'mTvUpdateDescribe'");
  }

  @Override public void unbind(T target) {
    target.mTvVersionCode = null;
    target.mLayoutBanner = null;
    target.mBtnConfirm = null;
    target.mTvCancel = null;
    target.mTvUpdateDescribe = null;
  }
}
