/*
 * Fills the five text and icon fields of the chat-room notice view from its inflated layout, and
 * clears them on unbind. AttireMountUserNormalView binds itself in its constructor, so these
 * lookups run once for each view created. Each lookup is required, and a missing id fails at bind
 * time with the field named in the message.
 */
package com.elnedex.yuebaobao.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class AttireMountUserNormalView$$ViewBinder<T extends com.elnedex.yuebaobao.ui.view.AttireMountUserNormalView> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.nameTv, "field 'nameTv'");
		target.nameTv = finder.castView(view, R.id.nameTv, "field 'nameTv'");
		view = finder.findRequiredView(source, R.id.descTv, "field 'descTv'");
		target.descTv = finder.castView(view, R.id.descTv, "field 'descTv'");
		view = finder.findRequiredView(source, R.id.vip, "field 'vipView'");
		target.vipView = finder.castView(view, R.id.vip, "field 'vipView'");
		view = finder.findRequiredView(source, R.id.tv_action, "field 'mTvAction'");
		target.mTvAction = finder.castView(view, R.id.tv_action, "field 'mTvAction'");
		view = finder.findRequiredView(source, R.id.tv_from, "field 'mTvFrom'");
		target.mTvFrom = finder.castView(view, R.id.tv_from, "field 'mTvFrom'");
	}

	@Override
	public void unbind(T target) {
		target.nameTv = null;
		target.descTv = null;
		target.vipView = null;
		target.mTvAction = null;
		target.mTvFrom = null;
	}
}
