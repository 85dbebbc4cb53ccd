/*
 * Connects ChatRoomAllHotFragment's eight view fields to the views with matching ids in its
 * layout, and releases them again. bind looks up each id through the finder, casts the view to the
 * field's type and stores it. unbind sets the same eight fields back to null, so it must be paired
 * with an earlier bind.
 */
package com.elnedex.yuebaobao.nim.chatroom.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ChatRoomAllHotFragment$$ViewBinder<T extends ChatRoomAllHotFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted field text names the field in
    // that failure, so each id must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.ptr, "field 'mPtr'");
    target.mPtr = finder.castView(view, R.id.ptr, "field 'mPtr'");
    view = finder.findRequiredView(source, R.id.iv_empty_image, "field 'mIvEmptyImage'");
    target.mIvEmptyImage = finder.castView(view, R.id.iv_empty_image, "field 'mIvEmptyImage'");
    view = finder.findRequiredView(source, R.id.tv_empty_text, "field 'mTvEmptyText'");
    target.mTvEmptyText = finder.castView(view, R.id.tv_empty_text, "field 'mTvEmptyText'");
    view = finder.findRequiredView(source, R.id.btn_network_refresh, "field 'mBtnNetworkRefresh'");
    target.mBtnNetworkRefresh = finder.castView(view, R.id.btn_network_refresh, "field 'mBtnNetworkRefresh'");
    view = finder.findRequiredView(source, R.id.layout_network_error, "field 'mLayoutNetworkError'");
    target.mLayoutNetworkError = finder.castView(view, R.id.layout_network_error, "field 'mLayoutNetworkError'");
    view = finder.findRequiredView(source, R.id.totalTv, "field 'mTotalTv'");
    target.mTotalTv = finder.castView(view, R.id.totalTv, "field 'mTotalTv'");
    view = finder.findRequiredView(source, R.id.totalLay, "field 'mTotalLay'");
    target.mTotalLay = finder.castView(view, R.id.totalLay, "field 'mTotalLay'");
  }

  @Override
  public void unbind(T target) {
    // ButterKnife.unbind in the fragment's onDestroyView runs this, and any later read of these
    // fields gets null.
    target.mRv = null;
    target.mPtr = null;
    target.mIvEmptyImage = null;
    target.mTvEmptyText = null;
    target.mBtnNetworkRefresh = null;
    target.mLayoutNetworkError = null;
    target.mTotalTv = null;
    target.mTotalLay = null;
  }
}
