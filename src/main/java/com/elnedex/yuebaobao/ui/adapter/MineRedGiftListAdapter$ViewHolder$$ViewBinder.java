/*
 * Binds the five views of a MineRedGiftListAdapter row (head image, nickname, gift name, time and
 * score) to the holder's fields by id. unbind sets the same fields back to null.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class MineRedGiftListAdapter$ViewHolder$$ViewBinder<T extends MineRedGiftListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
	/**
	 * Every lookup must succeed: a missing id or a widget of another class makes findRequiredView
	 * or castView throw, citing the quoted field.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_head_view, "field 'mIvHeadView'");
		target.mIvHeadView = finder.castView(view, R.id.iv_head_view, "field 'mIvHeadView'");
		view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
		target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
		view = finder.findRequiredView(source, R.id.tv_gift_name, "field 'mTvGiftName'");
		target.mTvGiftName = finder.castView(view, R.id.tv_gift_name, "field 'mTvGiftName'");
		view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
		target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
		view = finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'");
		target.mTvScore = finder.castView(view, R.id.tv_score, "field 'mTvScore'");
	}

	/**
	 * Releases each field assigned in bind, so the two lists must stay in step.
	 */
	@Override public void unbind(T target) {
		target.mIvHeadView = null;
		target.mTvNickName = null;
		target.mTvGiftName = null;
		target.mTvTime = null;
		target.mTvScore = null;
	}
}
