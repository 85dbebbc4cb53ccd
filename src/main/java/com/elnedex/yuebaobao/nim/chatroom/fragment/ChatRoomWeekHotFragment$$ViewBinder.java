/*
 * Connects ChatRoomWeekHotFragment's fields to the views of its inflated layout, and clears them
 * again. bind looks up each view by resource id in source through the Finder, casts it to the
 * field's type and stores it. unbind nulls the same eight fields. ChatRoomWeekHotFragment calls
 * ButterKnife.bind in createView, which runs bind. It calls ButterKnife.unbind in onDestroyView,
 * which runs unbind.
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

public class ChatRoomWeekHotFragment$$ViewBinder<T extends ChatRoomWeekHotFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails if the id is not in source, and castView fails if the view is not
        // of the field's type. The quoted field name is what those failures report.
        View view;
        view = (View) finder.findRequiredView(source, R.id.rv, "field 'mRv'");
        target.mRv = (RecyclerView) finder.castView(view, R.id.rv, "field 'mRv'");
        view = (View) finder.findRequiredView(source, R.id.ptr, "field 'mPtr'");
        target.mPtr = (YbbRefreshLayout) finder.castView(view, R.id.ptr, "field 'mPtr'");
        view = (View) finder.findRequiredView(source, R.id.iv_empty_image, "field 'mIvEmptyImage'");
        target.mIvEmptyImage = (ImageView) finder.castView(view, R.id.iv_empty_image, "field 'mIvEmptyImage'");
        view = (View) finder.findRequiredView(source, R.id.tv_empty_text, "field 'mTvEmptyText'");
        target.mTvEmptyText = (TextView) finder.castView(view, R.id.tv_empty_text, "field 'mTvEmptyText'");
        view = (View) finder.findRequiredView(source, R.id.btn_network_refresh, "field 'mBtnNetworkRefresh'");
        target.mBtnNetworkRefresh = (Button) finder.castView(view, R.id.btn_network_refresh, "field 'mBtnNetworkRefresh'");
        view = (View) finder.findRequiredView(source, R.id.layout_network_error, "field 'mLayoutNetworkError'");
        target.mLayoutNetworkError = (RelativeLayout) finder.castView(view, R.id.layout_network_error, "field 'mLayoutNetworkError'");
        view = (View) finder.findRequiredView(source, R.id.totalTv, "field 'mTotalTv'");
        target.mTotalTv = (TextView) finder.castView(view, R.id.totalTv, "field 'mTotalTv'");
        view = (View) finder.findRequiredView(source, R.id.totalLay, "field 'mTotalLay'");
        target.mTotalLay = (LinearLayout) finder.castView(view, R.id.totalLay, "field 'mTotalLay'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field set in bind, in the same order, so the fragment holds no view from the
        // destroyed layout.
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
