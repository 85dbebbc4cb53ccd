/*
 * Wires the trace list fragment's six view fields to views found by id in the inflated layout, and
 * clears them again. TraceCommonFragment calls ButterKnife.bind with itself and its root view,
 * which runs bind. Every lookup goes through findRequiredView, so a layout missing any of these
 * ids fails at bind time, and the message names the field. unbind nulls every field and is reached
 * from the fragment's onDestroyView.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class TraceCommonFragment$$ViewBinder<T extends com.elnedex.yuebaobao.ui.fragment.user.TraceCommonFragment> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		// Each view is found by id first and then cast to the field's declared type, so the id rv
		// has to be a RecyclerView and ptr a YbbRefreshLayout.
		view = finder.findRequiredView(source, R.id.rv, "field 'recy'");
		target.recy = finder.castView(view, R.id.rv, "field 'recy'");
		view = finder.findRequiredView(source, R.id.ptr, "field 'ptrLayout'");
		target.ptrLayout = finder.castView(view, R.id.ptr, "field 'ptrLayout'");
		view = finder.findRequiredView(source, R.id.iv_empty_image, "field 'ivEmptyImage'");
		target.ivEmptyImage = finder.castView(view, R.id.iv_empty_image, "field 'ivEmptyImage'");
		view = finder.findRequiredView(source, R.id.tv_empty_text, "field 'tvEmptyText'");
		target.tvEmptyText = finder.castView(view, R.id.tv_empty_text, "field 'tvEmptyText'");
		view = finder.findRequiredView(source, R.id.btn_network_refresh, "field 'btnNetworkRefresh'");
		target.btnNetworkRefresh = finder.castView(view, R.id.btn_network_refresh, "field 'btnNetworkRefresh'");
		view = finder.findRequiredView(source, R.id.layout_network_error, "field 'layoutNetworkError'");
		target.layoutNetworkError = finder.castView(view, R.id.layout_network_error, "field 'layoutNetworkError'");
	}

	@Override
	public void unbind(T target) {
		target.recy = null;
		target.ptrLayout = null;
		target.ivEmptyImage = null;
		target.tvEmptyText = null;
		target.btnNetworkRefresh = null;
		target.layoutNetworkError = null;
	}
}
