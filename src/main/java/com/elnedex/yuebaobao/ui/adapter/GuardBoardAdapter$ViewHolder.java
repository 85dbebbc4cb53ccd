/*
 * Holds the six views of one guard board row, each tagged with the layout id its ViewBinder uses.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.ImageTextView;

class GuardBoardAdapter$ViewHolder {

    @Bind(R.id.tv_num)
    TextView mTvNum;
    /**
     * The it_num view is cast to ImageTextView, so the layout must declare that type.
     */
    @Bind(R.id.it_num)
    ImageTextView mItNum;
    @Bind(R.id.iv_baby_head_view)
    ImageView mIvBabyHeadView;
    @Bind(R.id.iv_user_head_view)
    ImageView mIvUserHeadView;
    @Bind(R.id.tv_baby_name)
    TextView mTvBabyName;
    @Bind(R.id.tv_user_name)
    TextView mTvUserName;
}
