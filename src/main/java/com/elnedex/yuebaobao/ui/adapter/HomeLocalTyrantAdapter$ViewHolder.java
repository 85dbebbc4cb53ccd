/*
 * Holds one row's head image, name text and three ranked image views, which its binder fills from
 * the ids in the @Bind annotations.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import cn.ciciyy.cc.R;

class HomeLocalTyrantAdapter$ViewHolder extends RecyclerView.ViewHolder {
    /**
     * These ids must match the ones the binder looks up; changing one means changing both.
     */
    @Bind(R.id.iv_head_view)
    ImageView mIvHeadView;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.iv_home_localtyrant_first)
    ImageView mIvHomeLocaltyrantFirst;
    @Bind(R.id.iv_home_localtyrant_second)
    ImageView mIvHomeLocaltyrantSecond;
    @Bind(R.id.iv_home_localtyrant_third)
    ImageView mIvHomeLocaltyrantThird;

    protected HomeLocalTyrantAdapter$ViewHolder() {
        super(null);
    }
}
