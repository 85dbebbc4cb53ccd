/*
 * Wires the three views of one recharge row into a RechargeListAdapter$ViewHolder, and clears them
 * again. Call bind before any holder field is read; unbind drops the view references.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class RechargeListAdapter$ViewHolder$$ViewBinder<T extends RechargeListAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this quoted field description if the row layout lacks the id, so
    // a renamed id shows up at bind time rather than as a null field.
    view = finder.findRequiredView(source, R.id.tv_recharge_money, "field 'mTvRechargeMoney'");
    target.mTvRechargeMoney = finder.castView(view, R.id.tv_recharge_money, "field 'mTvRechargeMoney'");
    view = finder.findRequiredView(source, R.id.tv_send_money, "field 'mTvSendMoney'");
    target.mTvSendMoney = finder.castView(view, R.id.tv_send_money, "field 'mTvSendMoney'");
    view = finder.findRequiredView(source, R.id.layout_recharge_item, "field 'mLayoutRechargeItem'");
    target.mLayoutRechargeItem = finder.castView(view, R.id.layout_recharge_item, "field 'mLayoutRechargeItem'");
  }

  @Override public void unbind(T target) {
    target.mTvRechargeMoney = null;
    target.mTvSendMoney = null;
    target.mLayoutRechargeItem = null;
  }
}
