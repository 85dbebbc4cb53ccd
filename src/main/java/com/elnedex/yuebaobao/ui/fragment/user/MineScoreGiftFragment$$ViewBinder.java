/*
 * Copies six views from an inflated layout into the matching package-visible fields of a
 * MineScoreGiftFragment, looking each one up by resource id, and clears them again on unbind.
 * ButterKnife.bind in the fragment's createView runs bind, and ButterKnife.unbind in onDestroyView
 * runs unbind, so the fields hold views only between those two calls.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;

public class MineScoreGiftFragment$$ViewBinder<T extends MineScoreGiftFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is not found
        // under source, and castView fails the same way when the view is not of the field's type;
        // the string is used only in those messages.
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
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the destroyed view tree be released; any use of them after this
        // point throws NullPointerException.
        target.mRv = null;
        target.mPtr = null;
        target.mIvEmptyImage = null;
        target.mTvEmptyText = null;
        target.mBtnNetworkRefresh = null;
        target.mLayoutNetworkError = null;
    }
}
