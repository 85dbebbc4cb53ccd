/*
 * Connects the consume-history fragment's annotated fields to views in its inflated layout, and
 * clears them again. bind looks up each required id in source, casts the view to the field's type
 * and stores it on target. The refresh button also gets a debounced click listener that forwards
 * to target.onClick. unbind nulls the same six fields, so the fragment keeps no views after its
 * view is torn down.
 */
package com.elnedex.yuebaobao.ui.fragment.recharge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class ConsumeHistoryFragment$$ViewBinder<T extends ConsumeHistoryFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted description when the id is missing, so the layout
		// must contain every one of these ids.
		view = (View) finder.findRequiredView(source, R.id.rv, "field 'mRv'");
		target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
		view = (View) finder.findRequiredView(source, R.id.ptr, "field 'mPtr'");
		target.mPtr = finder.castView(view, R.id.ptr, "field 'mPtr'");
		view = (View) finder.findRequiredView(source, R.id.iv_empty_image, "field 'mIvEmptyImage'");
		target.mIvEmptyImage = finder.castView(view, R.id.iv_empty_image, "field 'mIvEmptyImage'");
		view = (View) finder.findRequiredView(source, R.id.tv_empty_text, "field 'mTvEmptyText'");
		target.mTvEmptyText = finder.castView(view, R.id.tv_empty_text, "field 'mTvEmptyText'");
		view = (View) finder.findRequiredView(source, R.id.btn_network_refresh, "field 'mBtnNetworkRefresh' and method 'onClick'");
		target.mBtnNetworkRefresh = finder.castView(view, R.id.btn_network_refresh, "field 'mBtnNetworkRefresh'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.layout_network_error, "field 'mLayoutNetworkError'");
		target.mLayoutNetworkError = finder.castView(view, R.id.layout_network_error, "field 'mLayoutNetworkError'");
	}

	@Override
	public void unbind(T target) {
		target.mRv = null;
		target.mPtr = null;
		target.mIvEmptyImage = null;
		target.mTvEmptyText = null;
		target.mBtnNetworkRefresh = null;
		target.mLayoutNetworkError = null;
	}
}
