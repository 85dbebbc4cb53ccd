/*
 * Copies the fragment's six layout views into its annotated fields when a view hierarchy is bound,
 * and clears them on unbind. bind looks up each id in the source through the finder, then casts
 * the view to the field's widget type. unbind nulls the same fields so the fragment stops holding
 * views after its hierarchy is gone.
 */
package com.elnedex.yuebaobao.ui.fragment.gift;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;

public class GiftWallFragment$$ViewBinder<T extends GiftWallFragment>  implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;

        // The quoted field name only labels the finder's error if the required view is missing or
        // has the wrong type.
        view = (View) finder.findRequiredView(source, R.id.rv, "field 'mRcv'");
        target.mRcv = (RecyclerView) finder.castView(view, R.id.rv, "field 'mRcv'");
        view = (View) finder.findRequiredView(source, R.id.iv_empty_image, "field 'mIvEmptyImage'");
        target.mIvEmptyImage = (ImageView) finder.castView(view, R.id.iv_empty_image, "field 'mIvEmptyImage'");
        view = (View) finder.findRequiredView(source, R.id.tv_empty_text, "field 'mTvEmptyText'");
        target.mTvEmptyText = (TextView) finder.castView(view, R.id.tv_empty_text, "field 'mTvEmptyText'");
        view = (View) finder.findRequiredView(source, R.id.btn_network_refresh, "field 'mBtnNetworkRefresh'");
        target.mBtnNetworkRefresh = (Button) finder.castView(view, R.id.btn_network_refresh, "field 'mBtnNetworkRefresh'");
        view = (View) finder.findRequiredView(source, R.id.layout_network_error, "field 'mLayoutNetworkError'");
        target.mLayoutNetworkError = (RelativeLayout) finder.castView(view, R.id.layout_network_error, "field 'mLayoutNetworkError'");
        view = (View) finder.findRequiredView(source, R.id.ptr, "field 'mPtr'");
        target.mPtr = (YbbRefreshLayout) finder.castView(view, R.id.ptr, "field 'mPtr'");
    }

    @Override
    public void unbind(T target) {
        // Each field assigned in bind is cleared here, so a new binding must be added to both
        // methods.
        target.mRcv = null;
        target.mIvEmptyImage = null;
        target.mTvEmptyText = null;
        target.mBtnNetworkRefresh = null;
        target.mLayoutNetworkError = null;
        target.mPtr = null;
    }
}
