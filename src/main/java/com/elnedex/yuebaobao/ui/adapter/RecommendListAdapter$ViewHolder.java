/*
 * Keeps the views of one recommendation row: a RoundAngleImageView, name and attention text, a
 * SexAndAgeView, a level image and a VipLevelView. The declared types must match the layout's
 * views, since the binder casts to them.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;

public  class RecommendListAdapter$ViewHolder{
    @Bind(R.id.iv_head_view)
    RoundAngleImageView mIvHeadView;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.v_sex_age)
    SexAndAgeView mVSexAge;
    @Bind(R.id.iv_level)
    ImageView mIvLevel;
    @Bind(R.id.tv_vip_level)
    VipLevelView mTvVipLevel;
    @Bind(R.id.tv_attention)
    TextView mTvAttention;

}
