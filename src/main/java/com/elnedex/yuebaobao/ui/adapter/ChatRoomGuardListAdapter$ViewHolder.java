/*
 * Holds the fourteen views of a guard list row as package-private fields marked with @Bind;
 * ChatRoomGuardListAdapter$ViewHolder$$ViewBinder fills them from the row view and clears them
 * again.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;

class ChatRoomGuardListAdapter$ViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.v_sex_age)
    SexAndAgeView vSexAge;
    @Bind(R.id.tv_vip_level)
    VipLevelView tvVipLevel;
    @Bind(R.id.iv_num)
    ImageView ivNum;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.rl_first)
    RelativeLayout rlFirst;
    @Bind(R.id.avatar)
    AvatarView avatarView;
    @Bind(R.id.hideBorderIv)
    ImageView hideBorderIv;
    @Bind(R.id.hideIv)
    ImageView hideIv;
    @Bind(R.id.mysteryTv)
    TextView mysteryTv;
    @Bind(R.id.profileLay)
    RelativeLayout profileLay;
    @Bind(R.id.nobilityIv)
    ImageView nobilityIv;
    @Bind(R.id.anchorIv)
    ImageView anchorIv;
    @Bind(R.id.guardIv)
    ImageView guardIv;

    /**
     * No ButterKnife.bind call is made here, so every field stays null until the binder's bind
     * runs with this holder as target.
     */
    protected ChatRoomGuardListAdapter$ViewHolder() {
        super(null);
    }
}
