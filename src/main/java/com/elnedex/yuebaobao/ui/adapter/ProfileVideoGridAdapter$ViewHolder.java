/*
 * A plain holder of two image views and a RatioRelativeLayout, carrying the @Bind ids its
 * companion binder uses to fill them.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.widget.ImageView;

import butterknife.Bind;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.square_view.RatioRelativeLayout;

class ProfileVideoGridAdapter$ViewHolder {
    @Bind(R.id.iv_skill)
    ImageView mIvSkill;
    @Bind(R.id.iv_video_tag)
    ImageView mIvVideoTag;
    @Bind(R.id.layout_thumb)
    RatioRelativeLayout mLayoutThumb;
}
