/*
 * Binds the flower/heart list activity's views. bind looks up each required view by id in the
 * source, casts it into the matching field of the target activity, and hooks the refresh button's
 * click to onViewClicked. unbind nulls the same seven fields, so the activity's view fields are
 * only usable between the two calls.
 */
package com.elnedex.yuebaobao.ui.activity.dynamic;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class DynamicDetailFlowerHeartActivity$$ViewBinder<T extends DynamicDetailFlowerHeartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.ptr, "field 'ptr'");
    target.ptr = finder.castView(view, R.id.ptr, "field 'ptr'");
    view = finder.findRequiredView(source, R.id.iv_empty_image, "field 'ivEmptyImage'");
    target.ivEmptyImage = finder.castView(view, R.id.iv_empty_image, "field 'ivEmptyImage'");
    view = finder.findRequiredView(source, R.id.tv_empty_text, "field 'tvEmptyText'");
    target.tvEmptyText = finder.castView(view, R.id.tv_empty_text, "field 'tvEmptyText'");
    // The description names both the field and the click method, so a missing view reports both of
    // them.
    view = finder.findRequiredView(source, R.id.btn_network_refresh, "field 'btnNetworkRefresh' and method 'onViewClicked'");
    target.btnNetworkRefresh = finder.castView(view, R.id.btn_network_refresh, "field 'btnNetworkRefresh'");
    // The listener goes on the view found just above, before the variable is reused.
    // DebouncingOnClickListener forwards a tap to doClick, which calls the activity's
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_network_error, "field 'layoutNetworkError'");
    target.layoutNetworkError = finder.castView(view, R.id.layout_network_error, "field 'layoutNetworkError'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field lets the activity stop holding references to its views.
    target.title = null;
    target.rv = null;
    target.ptr = null;
    target.ivEmptyImage = null;
    target.tvEmptyText = null;
    target.btnNetworkRefresh = null;
    target.layoutNetworkError = null;
  }
}
