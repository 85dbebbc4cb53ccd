/*
 * Holds the views of one row of ChatRoomApplyListAdapter. Each @Bind annotation names the layout
 * id that the ViewBinder looks up for that field. The fields are package-private, so the binder in
 * this package can assign them directly.
 */
package com.elnedex.yuebaobao.ui.widget.pop.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;

class ChatRoomApplyListAdapter$ViewHolder {
        @Bind(R.id.iv_head)
        ImageView mIvHead;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_sex_and_age)
        SexAndAgeView mTvSexAndAge;
        @Bind(R.id.tv_vip_level)
        VipLevelView mTvVipLevel;
        @Bind(R.id.ll_attestation)
        LinearLayout mLlAttestation;
        @Bind(R.id.rl_item)
        RelativeLayout rlItem;
        @Bind(R.id.iv_seat_select)
        ImageView mIvSeatSelect;
        @Bind(R.id.tv_seat_num)
        TextView mTvSeatNum;
        @Bind(R.id.tv_state)
        TextView mTvState;
        @Bind(R.id.tv_receive_order_tag)
        TextView mTvReceiveOrderTag;
    }
