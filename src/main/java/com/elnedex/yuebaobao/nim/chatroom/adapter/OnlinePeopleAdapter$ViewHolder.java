/*
 * Holds references to one online-people row's views, each field tagged with the id that
 * OnlinePeopleAdapter$ViewHolder$$ViewBinder uses to fill it.
 */
package com.elnedex.yuebaobao.nim.chatroom.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;

class OnlinePeopleAdapter$ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field names match the quoted names the binder reports when a required id is missing.
         */
        @Bind(R.id.iv_head_view)
        ImageView mIvHeadView;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.v_sex_age)
        SexAndAgeView mVSexAge;
        @Bind(R.id.tv_vip_level)
        VipLevelView mTvVipLevel;
        @Bind(R.id.ll_attestation)
        LinearLayout mLlAttestation;
        @Bind(R.id.nobilityIv)
        ImageView mNobilityIv;
        @Bind(R.id.official_iv)
        ImageView mOfficialIv;

        protected OnlinePeopleAdapter$ViewHolder() {
            super(null);
        }
    }
