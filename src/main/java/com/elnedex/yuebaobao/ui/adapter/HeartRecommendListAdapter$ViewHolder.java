/*
 * Holds the six view references of a heart recommendation row, each marked with the layout id its
 * matching ViewBinder looks up. The fields are package-private so that binder can assign them
 * directly.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.CircleImageView;
import com.elnedex.yuebaobao.ui.view.MemberLabelView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;

class HeartRecommendListAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.heart_head_iv)
    CircleImageView headIv;
    @Bind(R.id.heart_name_tv)
    TextView nameTv;
    @Bind(R.id.v_sex_age)
    SexAndAgeView sexAndAgeView;
    @Bind(R.id.tv_vip_level)
    VipLevelView levelView;
    @Bind(R.id.memberView)
    MemberLabelView memberLabelView;
    /**
     * Bound from emblem_status_tv, not an id matching the field name.
     */
    @Bind(R.id.emblem_status_tv)
    TextView heartacheStutsTv;

    protected HeartRecommendListAdapter$ViewHolder() {
        super(null);
    }
}
