/*
 * Binds the message page's views. bind finds each required view by id in the source and casts it
 * into the matching activity field. No click listeners are set. unbind nulls the same seven
 * fields, so they are only valid between bind and unbind.
 */
package com.elnedex.yuebaobao.ui.activity.dynamic;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class DynamicMsgActivity$$ViewBinder<T extends DynamicMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.rcv, "field 'rcv'");
    target.rcv = finder.castView(view, R.id.rcv, "field 'rcv'");
    view = finder.findRequiredView(source, R.id.iv_empty_image, "field 'ivEmptyImage'");
    target.ivEmptyImage = finder.castView(view, R.id.iv_empty_image, "field 'ivEmptyImage'");
    view = finder.findRequiredView(source, R.id.tv_empty_text, "field 'tvEmptyText'");
    target.tvEmptyText = finder.castView(view, R.id.tv_empty_text, "field 'tvEmptyText'");
    // Only the field is assigned here. Taps on this button reach no handler from this binder.
    view = finder.findRequiredView(source, R.id.btn_network_refresh, "field 'btnNetworkRefresh'");
    target.btnNetworkRefresh = finder.castView(view, R.id.btn_network_refresh, "field 'btnNetworkRefresh'");
    view = finder.findRequiredView(source, R.id.layout_network_error, "field 'layoutNetworkError'");
    target.layoutNetworkError = finder.castView(view, R.id.layout_network_error, "field 'layoutNetworkError'");
    view = finder.findRequiredView(source, R.id.ptr, "field 'ptr'");
    target.ptr = finder.castView(view, R.id.ptr, "field 'ptr'");
  }

  /**
   * Drops the view references so the activity no longer holds them after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.layoutTitle = null;
    target.rcv = null;
    target.ivEmptyImage = null;
    target.tvEmptyText = null;
    target.btnNetworkRefresh = null;
    target.layoutNetworkError = null;
    target.ptr = null;
  }
}
