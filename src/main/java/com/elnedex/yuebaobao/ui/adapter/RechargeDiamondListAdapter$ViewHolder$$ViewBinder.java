/*
 * Looks up the recharge amount view, the price text and the row container of a diamond recharge
 * row, and stores them in the holder. castView converts each view to its field's type, so
 * tv_recharge_money must be an ImageTextView and layout_recharge_item a LinearLayout. unbind
 * clears all three fields.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.ImageTextView;

public class RechargeDiamondListAdapter$ViewHolder$$ViewBinder<T extends RechargeDiamondListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_recharge_money, "field 'mTvRechargeMoney'");
		// The cast target is taken from the field's type, ImageTextView, so a plain TextView under
		// this id would fail at bind time.
		target.mTvRechargeMoney = finder.castView(view, R.id.tv_recharge_money, "field 'mTvRechargeMoney'");
		view = finder.findRequiredView(source, R.id.tv_send_money, "field 'mTvSendMoney'");
		target.mTvSendMoney = finder.castView(view, R.id.tv_send_money, "field 'mTvSendMoney'");
		view = finder.findRequiredView(source, R.id.layout_recharge_item, "field 'mLayoutRechargeItem'");
		target.mLayoutRechargeItem = finder.castView(view, R.id.layout_recharge_item, "field 'mLayoutRechargeItem'");
	}

	@Override
	public void unbind(T target) {
		target.mTvRechargeMoney = null;
		target.mTvSendMoney = null;
		target.mLayoutRechargeItem = null;
	}
}
