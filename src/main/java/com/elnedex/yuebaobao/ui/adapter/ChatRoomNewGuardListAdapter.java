/*
 * Shows the guard ranking of a chat room in a RecyclerView, with a different row layout for first
 * place, second place and everyone else. createDataViewHolder picks the layout from the type that
 * getDataViewType derives from the position. bindDataViewHolder then fills the row through
 * bindGuardItem. The darkTheme flag is shared state read during binding, so it must be set before
 * rows are bound for it to take effect.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.util.MemberViewUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespNewGuardRankList;
import com.elnedex.yuebaobao.net.bean.resp.RespNobility;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;

import java.util.List;

public class ChatRoomNewGuardListAdapter extends BaseRecyclerAdapter<RespNewGuardRankList.GuardListBean> {

    // 是否为深色主题
    private boolean darkTheme;

    public ChatRoomNewGuardListAdapter(Context context, List<RespNewGuardRankList.GuardListBean> dataList) {
        super(context, dataList);
    }


    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view;

        // Type 0 and type 1 come only from positions 0 and 1, and every other position shares type
        // 2. For example, position 7 gets item_guard_list_3.
        if (viewType == 0) {
            view = getInflater().inflate(R.layout.item_guard_list_1, null);
        } else if (viewType == 1) {
            view = getInflater().inflate(R.layout.item_guard_list_2, null);
        } else {
            view = getInflater().inflate(R.layout.item_guard_list_3, null);
        }

        return new ViewHolder(view);
    }

    @Override
    protected int[] getFullSpanTypes() {
        // Returns an empty array, so this adapter reports no view type as full-span to its base
        // class.
        return new int[0];
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        RespNewGuardRankList.GuardListBean data = getItem(position);

        // The cast holds because createDataViewHolder builds a ViewHolder for every type.
        bindGuardItem((ViewHolder) holder, data, position);
    }

    /**
     * Only stores the flag and does not refresh anything. Rows already on screen keep their
     * colours until they are bound again.
     */
    public void setDarkTheme(boolean darkTheme) {
        this.darkTheme = darkTheme;
    }

    @Override
    protected int getDataViewType(int position) {
        // Position 2 falls through to type 2 and shares the generic layout, although bindGuardItem
        // still gives it the third-place badge.
        if (position < 2) {
            return position;
        }

        return 2;
    }

    /**
     * Fills one row from its bean. The zero-based position drives the rank badge, darkTheme drives
     * some text colours, and blackState decides how the avatar and profile area are shown.
     */
    private void bindGuardItem(ViewHolder holder, RespNewGuardRankList.GuardListBean data, int position) {

        holder.tvName.setText(data.nickName);

        // An unparseable sex or age string throws NumberFormatException, which is swallowed so
        // that the rest of the row still binds.
        try {
            holder.vSexAge.setSexAndAgeFromString(data.sex, data.age);
        } catch (NumberFormatException ex) {

        }

        holder.tvVipLevel.setVipLevel(data.costLevel);

        // Positions 0 to 2 show a medal image and hide the number text. Later positions show the
        // rank as text, so position 3 displays "4".
        if (position == 0) {
            holder.ivNum.setBackgroundResource(R.mipmap.ic_guard_first);
            holder.ivNum.setVisibility(View.VISIBLE);
            holder.tvNum.setVisibility(View.GONE);
        } else if (position == 1) {

            holder.ivNum.setVisibility(View.VISIBLE);
            holder.ivNum.setBackgroundResource(R.mipmap.ic_guard_second);
            holder.tvNum.setVisibility(View.GONE);
        } else if (position == 2) {
            holder.ivNum.setVisibility(View.VISIBLE);
            holder.ivNum.setBackgroundResource(R.mipmap.ic_guard_third);
            holder.tvNum.setVisibility(View.GONE);
        } else {
            holder.ivNum.setVisibility(View.GONE);
            holder.tvNum.setVisibility(View.VISIBLE);
            holder.tvNum.setText((position + 1) + "");

            // The colour is only changed for the dark theme; in the light theme the text keeps the
            // layout's colour.
            if (darkTheme) {
                holder.tvNum.setTextColor(Color.parseColor("#333333"));
            }
        }

        //处理会员显示
        MemberViewUtils.bindMember(data.respMember, null, null, holder.tvName, darkTheme ? "#333333" : "#444444");

        // 头像挂件
        holder.avatarView.setBorderDrawable(data.type == 1
                ? DensityUtils.getVipDrawable(context, data.id)
                : DensityUtils.getRadioSeatDrawable(context, data.id));

        // 主播等级
        DensityUtils.loadChatLevelIcon(context, holder.anchorIv, data.anchorLevel);

        // 爵位
        RespNobility nobility = data.respNobility;

        // A missing nobility hides the icon. Otherwise the nobility id and expiry flag are handed
        // to the loader.
        if (nobility != null) {
            DensityUtils.loadNobilityIcon(context, holder.nobilityIv, nobility.jueweiId, nobility.jueweiIsExpire);
        } else {
            holder.nobilityIv.setVisibility(View.GONE);
        }


        // Each branch sets all five views explicitly, so a recycled row does not keep the
        // visibility from a bean with another blackState. A value of 1 keeps the real avatar with
        // the hide overlays, 2 replaces the avatar and hides the profile area, and any other value
        // is the plain case.
        if (data.blackState == 1) {//开启隐身
            holder.hideBorderIv.setVisibility(View.VISIBLE);
            holder.hideIv.setVisibility(View.VISIBLE);
            holder.avatarView.setAvatarUrl(data.headImg, ImageStyle.SIZE_200);
            holder.mysteryTv.setVisibility(View.GONE);
            holder.profileLay.setVisibility(View.VISIBLE);
        } else if (data.blackState == 2) {//神秘人
            holder.hideBorderIv.setVisibility(View.GONE);
            holder.hideIv.setVisibility(View.GONE);
            // Loads a fixed image straight into the AvatarView's inner image view instead of
            // calling setAvatarUrl, so the real headImg is never shown for this state.
            GlideApp.with(context).load(R.mipmap.ic_hot_list_hide_avatar).into(holder.avatarView.avatar);
            holder.mysteryTv.setVisibility(View.VISIBLE);
            if (darkTheme) {
                holder.mysteryTv.setTextColor(Color.parseColor("#333333"));
            }
            holder.profileLay.setVisibility(View.GONE);

        } else {
            holder.hideBorderIv.setVisibility(View.GONE);
            holder.hideIv.setVisibility(View.GONE);
            holder.avatarView.setAvatarUrl(data.headImg, ImageStyle.SIZE_200);
            holder.mysteryTv.setVisibility(View.GONE);
            holder.profileLay.setVisibility(View.VISIBLE);
        }

        // 守护标识加载
        GlideApp.with(context).load(data.type == 1
                ? DensityUtils.getChatMsgDrawable(context, "icon_chat_msg_vip_disable_%d", data.id)
                : DensityUtils.getRadioDrawable(context, data.id)).into(holder.guardIv);
    }

    /**
     * Its fields are package-private so the matching ViewBinder class can assign them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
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
        // 头像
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

        ViewHolder(View itemView) {
            super(itemView);
            // Assigns all the @Bind fields through the ViewBinder; this fails if the inflated
            // layout lacks any of the bound ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
