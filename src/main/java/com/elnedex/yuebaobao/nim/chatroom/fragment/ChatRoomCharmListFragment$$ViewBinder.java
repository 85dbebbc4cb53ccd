/*
 * Binds the charm list fragment's eight annotated view fields. bind finds each id in the inflated
 * layout, casts it to the field's type and assigns it; unbind nulls the same fields.
 * ChatRoomCharmListFragment calls ButterKnife.bind in createView and ButterKnife.unbind in
 * onDestroyView, and these reach the two methods, so the fields hold views only between those
 * calls.
 */
package com.elnedex.yuebaobao.nim.chatroom.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;

public class ChatRoomCharmListFragment$$ViewBinder<T extends com.elnedex.yuebaobao.nim.chatroom.fragment.ChatRoomCharmListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a layout lacking any of these ids fails with the quoted field
    // description instead of leaving the field null.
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
    // totalTv and totalLay are bound for every list, although the fragment makes totalLay visible
    // only for the signed-in user's own list.
    view = finder.findRequiredView(source, R.id.totalTv, "field 'mTotalTv'");
    target.mTotalTv = finder.castView(view, R.id.totalTv, "field 'mTotalTv'");
    view = finder.findRequiredView(source, R.id.totalLay, "field 'mTotalLay'");
    target.mTotalLay = finder.castView(view, R.id.totalLay, "field 'mTotalLay'");
  }

  @Override
  public void unbind(T target) {
    // After onDestroyView the fragment no longer holds the destroyed views, and any later access
    // to these fields throws.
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
