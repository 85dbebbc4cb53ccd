/*
 * Binds the eight view fields of a ChatRoomHeatListFragment: the list, the refresh layout, the
 * empty-state image, text, retry button and panel, and the total text and its row. bind looks up
 * each id in the source, casts it and assigns it to the field. unbind nulls all eight fields.
 * ChatRoomHeatListFragment reaches both methods through ButterKnife.bind in createView and
 * ButterKnife.unbind in onDestroyView.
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

public class ChatRoomHeatListFragment$$ViewBinder<T extends ChatRoomHeatListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the layout fragment_chat_room_heat_list must contain all eight
   * ids with matching view types. Otherwise findRequiredView or castView fails and names the
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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

  /**
   * Runs from the fragment's onDestroyView. After it, every bound field is null until bind runs
   * again.
   */
  @Override public void unbind(T target) {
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
