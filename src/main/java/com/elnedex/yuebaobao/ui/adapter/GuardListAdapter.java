/*
 * Shows a ranked guard list in a RecyclerView, one row per GuardListBean, all rows using one view
 * type and the item_guard_list layout. bindDataViewHolder takes the item at the given position and
 * passes it to bindGuard. bindGuard sets the name, sex and age, level, rank badge, member label,
 * avatar border, anchor and nobility icons, the hidden or mystery state and the guard icon.
 * Because holders are recycled, most branches set every visibility they touch. The useWhiteText
 * flag switches the rank, name and mystery text to white.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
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
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.MemberViewUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespGuardRankList;
import com.elnedex.yuebaobao.net.bean.resp.RespNobility;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.MemberLabelView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;

import java.util.List;

public class GuardListAdapter extends BaseLoadMoreAdapter<RespGuardRankList.GuardListBean> {


    /**
     * When true, the rank number and mystery text are set to opaque white, and "#ffffff" replaces
     * "#444444" in the member binding.
     */
    private boolean useWhiteText;

    public GuardListAdapter(Context context, List<RespGuardRankList.GuardListBean> data) {
        super(context, data);
    }

    @Override
    protected int[] getFullSpanTypes() {
        // The returned array is empty, so none of this adapter's data view types is listed as full
        // span.
        return new int[0];
    }

    @Override
    protected int getDataViewType(int position) {
        // Every data row uses type 0, and the viewType argument is not used when creating or
        // binding.
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Because the root is null, the layout_* attributes on the layout's root element are not
        // turned into layout params.
        View view = getInflater().inflate(R.layout.item_guard_list, null);
        return new ViewHolder(view);
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        // The cast inside bindGuard holds because createDataViewHolder only creates this
        // ViewHolder.
        final RespGuardRankList.GuardListBean bean = getItem(position);
        bindGuard((ViewHolder) holder, bean, position);
    }

    private void bindGuard(ViewHolder viewHolder, RespGuardRankList.GuardListBean bean, int position) {
        viewHolder.tvName.setText(bean.nickName);
        // A NumberFormatException here is dropped. Binding then continues with the rest of the
        // row.
        try {
            viewHolder.vSexAge.setSexAndAge(bean.sex, bean.age);
        } catch (NumberFormatException ignored) {
        }
        viewHolder.tvVipLevel.setVipLevel(bean.costLevel);

        // Positions 0, 1 and 2 show the first, second and third badge images. From position 3 on,
        // the image is hidden and the text shows position + 1; for example, position 3 shows "4".
        // Each branch sets both views' visibility so a recycled row is reset.
        if (position == 0) {
            viewHolder.ivNum.setBackgroundResource(R.mipmap.ic_guard_first);
            viewHolder.ivNum.setVisibility(View.VISIBLE);
            viewHolder.tvNum.setVisibility(View.GONE);
        } else if (position == 1) {
            viewHolder.ivNum.setVisibility(View.VISIBLE);
            viewHolder.ivNum.setBackgroundResource(R.mipmap.ic_guard_second);
            viewHolder.tvNum.setVisibility(View.GONE);
        } else if (position == 2) {
            viewHolder.ivNum.setVisibility(View.VISIBLE);
            viewHolder.ivNum.setBackgroundResource(R.mipmap.ic_guard_third);
            viewHolder.tvNum.setVisibility(View.GONE);
        } else {
            viewHolder.ivNum.setVisibility(View.GONE);
            viewHolder.tvNum.setVisibility(View.VISIBLE);
            viewHolder.tvNum.setText("" + (position + 1));
            // Text color is only changed when white is wanted, so otherwise the view keeps the
            // color it already has.
            if (useWhiteText) {
                viewHolder.tvNum.setTextColor(0xffffffff);
            }
        }

        MemberViewUtils.bindMember(bean.respMember, viewHolder.memberLabelView, null, viewHolder.tvName
                , useWhiteText ? "#ffffff" : "#444444"
        );
        // The border drawable, like the guard icon below, is derived from bean.guardId.
        viewHolder.avatarView.setBorderDrawable(DensityUtils.getGuardBorderDrawable(context, bean.guardId));
        DensityUtils.loadChatLevelIcon(context, viewHolder.anchorIv, bean.anchorLevel);
        RespNobility respNobility = bean.respNobility;
        // The nobility view is hidden only when there is no nobility data. When data is present,
        // this code leaves visibility to loadNobilityIcon.
        if (respNobility != null) {
            DensityUtils.loadNobilityIcon(context, viewHolder.nobilityIv, respNobility.jueweiId, respNobility.jueweiIsExpire);
        } else {
            viewHolder.nobilityIv.setVisibility(View.GONE);
        }

        // blackState 1 shows the hide border and icon over the real avatar. State 2 replaces the
        // avatar with a fixed image, shows the mystery label and hides the profile. Any other
        // value shows a plain avatar and profile. Each branch sets all four visibilities.
        if (bean.blackState == 1) {
            viewHolder.hideBorderIv.setVisibility(View.VISIBLE);
            viewHolder.hideIv.setVisibility(View.VISIBLE);
            viewHolder.avatarView.setAvatarUrl(bean.headImg, ImageStyle.SIZE_200);
            viewHolder.mysteryTv.setVisibility(View.GONE);
            viewHolder.profileLay.setVisibility(View.VISIBLE);
        } else if (bean.blackState == 2) {
            viewHolder.hideBorderIv.setVisibility(View.GONE);
            viewHolder.hideIv.setVisibility(View.GONE);
            // The image is loaded straight into the inner avatar view, skipping setAvatarUrl.
            GlideApp.with(context)
                    .load(R.mipmap.ic_hot_list_hide_avatar)
                    .into(viewHolder.avatarView.avatar);
            viewHolder.mysteryTv.setVisibility(View.VISIBLE);
            if (useWhiteText) {
                viewHolder.mysteryTv.setTextColor(0xffffffff);
            }
            viewHolder.profileLay.setVisibility(View.GONE);
        } else {
            viewHolder.hideBorderIv.setVisibility(View.GONE);
            viewHolder.hideIv.setVisibility(View.GONE);
            viewHolder.avatarView.setAvatarUrl(bean.headImg, ImageStyle.SIZE_200);
            viewHolder.mysteryTv.setVisibility(View.GONE);
            viewHolder.profileLay.setVisibility(View.VISIBLE);
        }
        // The guard icon is loaded for every row, whatever its blackState.
        GlideApp.with(context)
                .load(DensityUtils.getGuardDrawable(context, bean.guardId))
                .into(viewHolder.guardIv);
    }

    /**
     * Fields are package-private so the generated ViewBinder can assign them. Names and ids must
     * match that binder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_num)
        ImageView ivNum;
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.avatar)
        AvatarView avatarView;
        @Bind(R.id.member)
        MemberLabelView memberLabelView;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.v_sex_age)
        SexAndAgeView vSexAge;
        @Bind(R.id.tv_vip_level)
        VipLevelView tvVipLevel;
        @Bind(R.id.rl_first)
        RelativeLayout rlFirst;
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

        ViewHolder(View view) {
            super(view);
            // This fills every @Bind field from the item view and throws if a required id is
            // missing.
            ButterKnife.bind(this, view);
        }
    }
}
