/*
 * Binds the seven view fields of MineCharmHistoryActivity to views found by id in the source and
 * sets them back to null on unbind. The refresh button also gets a debounced click listener that
 * forwards to the activity's onClick. The fields are only usable after bind.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class MineCharmHistoryActivity$$ViewBinder<T extends MineCharmHistoryActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each lookup throws if its id is absent from the source, so the layout must contain all
		// seven ids.
		view = finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'");
		target.mLayoutTitle = finder.castView(view, R.id.layout_title, "field 'mLayoutTitle'");
		view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
		target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
		view = finder.findRequiredView(source, R.id.ptr, "field 'mPtr'");
		target.mPtr = finder.castView(view, R.id.ptr, "field 'mPtr'");
		view = finder.findRequiredView(source, R.id.iv_empty_image, "field 'mIvEmptyImage'");
		target.mIvEmptyImage = finder.castView(view, R.id.iv_empty_image, "field 'mIvEmptyImage'");
		view = finder.findRequiredView(source, R.id.tv_empty_text, "field 'mTvEmptyText'");
		target.mTvEmptyText = finder.castView(view, R.id.tv_empty_text, "field 'mTvEmptyText'");
		view = finder.findRequiredView(source, R.id.btn_network_refresh, "field 'mBtnNetworkRefresh' and method 'onClick'");
		target.mBtnNetworkRefresh = finder.castView(view, R.id.btn_network_refresh, "field 'mBtnNetworkRefresh'");
		// Attached while view is the refresh button; the debouncing base class ignores clicks that
		// follow each other too quickly.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// view is reassigned only after the listener has been set on the button.
		view = finder.findRequiredView(source, R.id.layout_network_error, "field 'mLayoutNetworkError'");
		target.mLayoutNetworkError = finder.castView(view, R.id.layout_network_error, "field 'mLayoutNetworkError'");
	}

	/**
	 * Clears every bound field; the button's listener is not removed.
	 */
	@Override public void unbind(T target) {
		target.mLayoutTitle = null;
		target.mRv = null;
		target.mPtr = null;
		target.mIvEmptyImage = null;
		target.mTvEmptyText = null;
		target.mBtnNetworkRefresh = null;
		target.mLayoutNetworkError = null;
	}
}
