/*
 * Holds the two text views and the LinearLayout of one recharge row, and each @Bind id must exist
 * in the row layout.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.ciciyy.cc.R;

class RechargeListAdapter$ViewHolder{
    @Bind(R.id.tv_recharge_money)
    TextView mTvRechargeMoney;
    @Bind(R.id.tv_send_money)
    TextView mTvSendMoney;
    @Bind(R.id.layout_recharge_item)
    LinearLayout mLayoutRechargeItem;

}
