/*
 * Binds the recharge amount, price, row container and tip badge views of a recharge row into the
 * holder, and clears all four on unbind. Each id must be present in the inflated layout, because
 * findRequiredView fails with the quoted field name otherwise. castView casts each view to the
 * type of the field it is stored in.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.ImageTextView;

public class RechargeDiamondListAdapter2$ViewHolder$$ViewBinder<T extends RechargeDiamondListAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_recharge_money, "field 'mTvRechargeMoney'");
		target.mTvRechargeMoney = finder.castView(view, R.id.tv_recharge_money, "field 'mTvRechargeMoney'");
		view = finder.findRequiredView(source, R.id.tv_send_money, "field 'mTvSendMoney'");
		target.mTvSendMoney = finder.castView(view, R.id.tv_send_money, "field 'mTvSendMoney'");
		view = finder.findRequiredView(source, R.id.layout_recharge_item, "field 'mLayoutRechargeItem'");
		target.mLayoutRechargeItem = finder.castView(view, R.id.layout_recharge_item, "field 'mLayoutRechargeItem'");
		// tipIv is the badge view that RechargeDiamondListAdapter2 shows and reports to its
		// OnTipReadyListener.
		view = finder.findRequiredView(source, R.id.tipIv, "field 'mTipIv'");
		target.mTipIv = finder.castView(view, R.id.tipIv, "field 'mTipIv'");
	}

	@Override
	public void unbind(T target) {
		target.mTvRechargeMoney = null;
		target.mTvSendMoney = null;
		target.mLayoutRechargeItem = null;
		// The badge reference is released together with the other three fields.
		target.mTipIv = null;
	}
}
