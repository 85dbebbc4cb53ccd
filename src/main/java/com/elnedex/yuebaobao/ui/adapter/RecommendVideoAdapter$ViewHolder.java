/*
 * Plain holder for one video recommendation row, whose three fields
 * RecommendVideoAdapter$ViewHolder$$ViewBinder fills.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.ciciyy.cc.R;

class RecommendVideoAdapter$ViewHolder {
    @Bind(R.id.iv_head_view)
    ImageView mIvHeadView;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.btn_attention)
    ImageView mBtnAttention;

}
