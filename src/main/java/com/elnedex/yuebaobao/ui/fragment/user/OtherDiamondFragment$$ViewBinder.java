/*
 * Wires the six view fields of OtherDiamondFragment from its inflated layout and clears them; the
 * fragment's ButterKnife.bind in createView leads to bind, and ButterKnife.unbind in onDestroyView
 * leads to unbind. Each field is found by id and cast to its declared type.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class OtherDiamondFragment$$ViewBinder<T extends OtherDiamondFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails if the id is not in source; the quoted field name is used in that
		// error.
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
		// Clearing the fields releases the destroyed views; later callers in the fragment must
		// expect null.
		target.mRv = null;
		target.mPtr = null;
		target.mIvEmptyImage = null;
		target.mTvEmptyText = null;
		target.mBtnNetworkRefresh = null;
		target.mLayoutNetworkError = null;
	}
}
