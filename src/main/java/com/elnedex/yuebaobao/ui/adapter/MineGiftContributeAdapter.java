/*
 * Lists contributors, one IncomeListBean per row, in a RecyclerView and ranks the rows by their
 * index in the data. The BaseRecyclerAdapter overrides supply one view type, no full-span types, a
 * holder inflated from item_me_income, and a binder that reads getItem(posInData).
 * bindContributeItem sets the name, sex and age, VIP level, total income, avatar, member label,
 * anchor icon and nobility icon. It then styles the row by index, with medals for the first three
 * and a number after that. It also styles by blackState: 2 hides the profile behind a mystery
 * label.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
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
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.net.bean.resp.RespIncomeDiamondList;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.ImageTextView;
import com.elnedex.yuebaobao.ui.view.MemberLabelView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.MemberViewUtils;

import java.util.List;

public class MineGiftContributeAdapter extends BaseRecyclerAdapter<RespIncomeDiamondList.IncomeListBean> {


    public MineGiftContributeAdapter(Context context, List<RespIncomeDiamondList.IncomeListBean> tupleList) {
        super(context, tupleList);
    }

    /**
     * All rows share view type 0, so createDataViewHolder ignores viewType and always inflates the
     * same row.
     */
    @Override
    protected int getDataViewType(int position) {
        return 0;
    }

    /**
     * An empty array marks no view type as full-span.
     */
    @Override
    protected int[] getFullSpanTypes() {
        return new int[0];
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_me_income, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int posInData, int type) {
        RespIncomeDiamondList.IncomeListBean bean = getItem(posInData);
        bindContributeItem((ViewHolder) holder, bean, posInData);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.avatar)

        AvatarView avatarView;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.member)
        MemberLabelView memberLabelView;
        @Bind(R.id.v_sex_age)
        SexAndAgeView vSexAge;
        @Bind(R.id.tv_vip_level)
        VipLevelView tvVipLevel;
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.iv_num)
        ImageView ivNum;
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.rl_first)
        RelativeLayout rlFirst;
        @Bind(R.id.iv_first)
        ImageView mIvFirst;
        @Bind(R.id.tv_diamond_count)
        ImageTextView mTvDiamondCount;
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fills one row from bean, with posInData doubling as the rank: index 0 is first place. Any
     * view toggled in one branch is set again in the other branches, because a recycled holder
     * keeps whatever the previous row left.
     */
    private void bindContributeItem(ViewHolder holder, RespIncomeDiamondList.IncomeListBean bean, int posInData) {
        holder.tvName.setText(bean.nickName);
        holder.vSexAge.setSexAndAgeFromString(bean.sex, bean.age);
        // The money text is always hidden, and the count goes to mTvDiamondCount instead.
        holder.tvMoney.setVisibility(View.GONE);
        holder.mTvDiamondCount.setVisibility(View.VISIBLE);
        holder.mTvDiamondCount.setText(bean.totalIncome + "");
        holder.tvVipLevel.setVipLevel(bean.costLevel);
        // This first avatar load uses the 300 size. The blackState branch at the end then either
        // loads the hidden-avatar image or calls setAvatarUrl with SIZE_200 on the same
        // AvatarView.
        GlideApp.with(context)
                .load(ImageUrlUtils.resolveImageUrl(bean.headImg, ImageStyle.SIZE_300))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(holder.avatarView.avatar);
        // Indexes 0 to 2 get their own header image and badge in place of the number text, and the
        // count turns the theme color. For example, posInData 1 shows icon_header_second and
        // icon_no_second.
        if (posInData == 0) {
            holder.mIvFirst.setVisibility(View.VISIBLE);
            holder.mIvFirst.setImageResource(R.mipmap.icon_header_first);
            holder.ivNum.setBackgroundResource(R.mipmap.icon_no_first);
            holder.ivNum.setVisibility(View.VISIBLE);
            holder.tvNum.setVisibility(View.GONE);
            holder.mTvDiamondCount.setTextColor(context.getResources().getColor(R.color.app_theme_color));
        } else if (posInData == 1) {
            holder.mIvFirst.setVisibility(View.VISIBLE);
            holder.mIvFirst.setImageResource(R.mipmap.icon_header_second);
            holder.ivNum.setVisibility(View.VISIBLE);
            holder.ivNum.setBackgroundResource(R.mipmap.icon_no_second);
            holder.tvNum.setVisibility(View.GONE);
            holder.mTvDiamondCount.setTextColor(context.getResources().getColor(R.color.app_theme_color));
        } else if (posInData == 2) {
            holder.mIvFirst.setVisibility(View.VISIBLE);
            holder.mIvFirst.setImageResource(R.mipmap.icon_header_thirdly);
            holder.ivNum.setVisibility(View.VISIBLE);
            holder.ivNum.setBackgroundResource(R.mipmap.icon_no_thirdly);
            holder.tvNum.setVisibility(View.GONE);
            holder.mTvDiamondCount.setTextColor(context.getResources().getColor(R.color.app_theme_color));
        } else {
            holder.mIvFirst.setVisibility(View.GONE);
            holder.ivNum.setVisibility(View.GONE);
            holder.tvNum.setVisibility(View.VISIBLE);
            // Evaluation runs left to right, so the sum comes first: posInData 5 gives 5 + 1 = 6,
            // then "6".
            holder.tvNum.setText(posInData + 1 + "");
            holder.mTvDiamondCount.setTextColor(context.getResources().getColor(R.color.item_describe_text_color));
        }
        // Only rows from index 3 on whose blackState is not 2 hand their avatar to bindMember.
        // posInData 4 with blackState 0 yields avatarView; posInData 4 with blackState 2, or any
        // posInData below 3, yields null.
        AvatarView targetView = posInData == 0 || posInData == 1 || posInData == 2 ? null : bean.blackState != 2 ? holder.avatarView : null;

        // Top-three rows also drop the avatar border before the member label and name color are
        // bound.
        if (posInData == 0 || posInData == 1 || posInData == 2) {
            holder.avatarView.cancelBorder();
            MemberViewUtils.bindMember(bean.respMember, holder.memberLabelView, null, holder.tvName, "#444444");
        } else {
            MemberViewUtils.bindMember(bean.respMember, holder.memberLabelView, targetView, holder.tvName, "#444444");
        }
        DensityUtils.loadChatLevelIcon(context, holder.anchorIv, bean.anchorLevel);
        // Without nobility data the icon is hidden. Otherwise the helper receives the rank id and
        // its expiry flag.
        if (bean.respNobility != null) {
            DensityUtils.loadNobilityIcon(context, holder.nobilityIv, bean.respNobility.jueweiId, bean.respNobility.jueweiIsExpire);
        } else {
            holder.nobilityIv.setVisibility(View.GONE);
        }

        // blackState 2 masks the contributor: the border goes, a fixed hidden-avatar image
        // replaces the photo, mysteryTv shows and profileLay hides. The else branch restores both
        // views so a recycled row does not stay masked.
        if (bean.blackState == 2) {
            holder.hideBorderIv.setVisibility(View.GONE);
            holder.hideIv.setVisibility(View.GONE);
            holder.avatarView.cancelBorder();
            GlideApp.with(context)
                    .load(R.mipmap.ic_hot_list_hide_avatar)
                    .into(holder.avatarView.avatar);
            holder.mysteryTv.setVisibility(View.VISIBLE);
            holder.profileLay.setVisibility(View.GONE);
        } else {
            holder.hideBorderIv.setVisibility(View.GONE);
            holder.hideIv.setVisibility(View.GONE);
            holder.avatarView.setAvatarUrl(bean.headImg, ImageStyle.SIZE_200);
            holder.mysteryTv.setVisibility(View.GONE);
            holder.profileLay.setVisibility(View.VISIBLE);
        }
    }


}
