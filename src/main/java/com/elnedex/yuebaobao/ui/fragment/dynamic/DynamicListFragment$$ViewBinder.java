/*
 * Binds the fragment's seven view fields to views looked up by resource id, and clears them again.
 * bind takes each id from the source through the Finder, casts the view to the field's type and
 * assigns it. unbind sets every one of those fields back to null, so the fragment must not use
 * them after unbinding until bind runs again.
 */
package com.elnedex.yuebaobao.ui.fragment.dynamic;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;

public class DynamicListFragment$$ViewBinder<T extends DynamicListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The quoted field name appears in the error that findRequiredView raises when the id is
    // missing. Every field here is required, so a layout that lacks any one of these ids fails the
    // whole bind.
    target.rcv = finder.castView((View) finder.findRequiredView(source, R.id.rcv, "field 'rcv'"), R.id.rcv, "field 'rcv'");
    target.ivEmptyImage = finder.castView((View) finder.findRequiredView(source, R.id.iv_empty_image, "field 'ivEmptyImage'"), R.id.iv_empty_image, "field 'ivEmptyImage'");
    target.tvEmptyText = finder.castView((View) finder.findRequiredView(source, R.id.tv_empty_text, "field 'tvEmptyText'"), R.id.tv_empty_text, "field 'tvEmptyText'");
    target.btnNetworkRefresh = finder.castView((View) finder.findRequiredView(source, R.id.btn_network_refresh, "field 'btnNetworkRefresh'"), R.id.btn_network_refresh, "field 'btnNetworkRefresh'");
    target.layoutNetworkError = finder.castView((View) finder.findRequiredView(source, R.id.layout_network_error, "field 'layoutNetworkError'"), R.id.layout_network_error, "field 'layoutNetworkError'");
    target.ptr = finder.castView((View) finder.findRequiredView(source, R.id.ptr, "field 'ptr'"), R.id.ptr, "field 'ptr'");
    target.mViewStub = finder.castView((View) finder.findRequiredView(source, R.id.view_stub, "field 'mViewStub'"), R.id.view_stub, "field 'mViewStub'");
  }

  @Override
  public void unbind(T target) {
    target.rcv = null;
    target.ivEmptyImage = null;
    target.tvEmptyText = null;
    target.btnNetworkRefresh = null;
    target.layoutNetworkError = null;
    target.ptr = null;
    target.mViewStub = null;
  }
}
