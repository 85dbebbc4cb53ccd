/*
 * Stores the type, time and amount views of a recharge history row in the holder and clears them
 * on unbind. findRequiredView requires tv_type, tv_time and tv_money to exist. castView requires
 * tv_money to be an ImageTextView, matching its field.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.ImageTextView;

public class RechargeHistoryAdapter$ViewHolder$$ViewBinder<T extends RechargeHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
		target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
		view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
		target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
		view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
		target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
	}

	@Override
	public void unbind(T target) {
		target.mTvType = null;
		target.mTvTime = null;
		target.mTvMoney = null;
	}
}
