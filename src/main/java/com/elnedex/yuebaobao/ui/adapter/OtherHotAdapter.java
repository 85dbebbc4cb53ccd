/*
 * Lists income-ranking entries, one RespInComeList.IncomeListBean per row. The base adapter calls
 * createDataViewHolder to inflate item_me_income into a ViewHolder, whose constructor has
 * ButterKnife fill its fields, and bindDataViewHolder passes the item and position to bindItem. In
 * bindItem the first three positions get rank images and later ones a printed number. blackState
 * then picks the real avatar, the avatar with hide overlays, or a stock hidden image. Each branch
 * sets the visibility of every view it shares with the other branches, because holders are reused
 * across positions.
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
import com.elnedex.yuebaobao.net.bean.resp.RespInComeList;
import com.elnedex.yuebaobao.net.bean.resp.RespNobility;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.MemberLabelView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;

import java.util.List;

/**
 * 热门
 */
public class OtherHotAdapter extends BaseRecyclerAdapter<RespInComeList.IncomeListBean> {

    public OtherHotAdapter(Context context, List<RespInComeList.IncomeListBean> itemList) {
        super(context, itemList);
    }

    /**
     * The cast holds because createDataViewHolder builds a ViewHolder whatever the view type.
     */
    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position, int viewType) {
        RespInComeList.IncomeListBean item = getItem(position);
        bindItem((ViewHolder) viewHolder, item, position);
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root's layout_ attributes in item_me_income are not applied to
        // the row.
        View view = getInflater().inflate(R.layout.item_me_income, null);
        return new ViewHolder(view);
    }

    private void bindItem(ViewHolder holder, RespInComeList.IncomeListBean bean, int position) {
        holder.tvName.setText(bean.nickName);
        // A NumberFormatException from the sex or age strings is swallowed, leaving that view as
        // it was and letting the rest of the row bind.
        try {
            holder.vSexAge.setSexAndAgeFromString(bean.sex, bean.age);
        } catch (NumberFormatException e) {

        }
        holder.tvMoney.setVisibility(View.GONE);
        holder.tvVipLevel.setVipLevel(bean.costLevel);
        // Positions 0 to 2 each set their own header image and badge and hide tvNum. Any other
        // position hides both images and shows tvNum instead.
        if (position == 0) {
            holder.mIvFirst.setVisibility(View.VISIBLE);
            holder.mIvFirst.setImageResource(R.mipmap.icon_header_first);
            holder.ivNum.setBackgroundResource(R.mipmap.icon_no_first);
            holder.ivNum.setVisibility(View.VISIBLE);
            holder.tvNum.setVisibility(View.GONE);


            holder.mIvFirst.setVisibility(View.VISIBLE);
            holder.tvMoney.setTextColor(context.getResources().getColor(R.color.app_theme_color));
        } else if (position == 1) {
            holder.mIvFirst.setVisibility(View.VISIBLE);
            holder.mIvFirst.setImageResource(R.mipmap.icon_header_second);

            holder.ivNum.setVisibility(View.VISIBLE);
            holder.ivNum.setBackgroundResource(R.mipmap.icon_no_second);
            holder.tvNum.setVisibility(View.GONE);

            holder.tvMoney.setTextColor(context.getResources().getColor(R.color.app_theme_color));
        } else if (position == 2) {
            holder.mIvFirst.setVisibility(View.VISIBLE);
            holder.mIvFirst.setImageResource(R.mipmap.icon_header_thirdly);

            holder.ivNum.setVisibility(View.VISIBLE);
            holder.ivNum.setBackgroundResource(R.mipmap.icon_no_thirdly);
            holder.tvNum.setVisibility(View.GONE);

            holder.tvMoney.setTextColor(context.getResources().getColor(R.color.app_theme_color));
        } else {
            holder.mIvFirst.setVisibility(View.GONE);
            holder.ivNum.setVisibility(View.GONE);
            holder.tvNum.setVisibility(View.VISIBLE);
            // Ranks are one-based: position 3 shows "4".
            holder.tvNum.setText(position + 1 + "");

            holder.tvMoney.setTextColor(context.getResources().getColor(R.color.item_describe_text_color));
        }

        // Positions 3 and up hand the avatar to bindMember unless blackState is 2. The top three
        // cancel the avatar border and always pass null.
        AvatarView view = null;
        if (position != 0 && position != 1 && position != 2) {
            view = bean.blackState == 2 ? null : holder.avatarView;
            MemberViewUtils.bindMember(bean.respMember, holder.memberLabelView, view, holder.tvName, "#444444");
        } else {
            holder.avatarView.cancelBorder();
            MemberViewUtils.bindMember(bean.respMember, holder.memberLabelView, null, holder.tvName, "#444444");
        }

        DensityUtils.loadChatLevelIcon(context, holder.anchorIv, bean.anchorLevel);

        RespNobility respNobility = bean.respNobility;
        // Without nobility data the icon is hidden, so a reused row does not show an earlier
        // item's icon.
        if (respNobility != null) {
            DensityUtils.loadNobilityIcon(context, holder.nobilityIv, respNobility.jueweiId, respNobility.jueweiIsExpire);
        } else {
            holder.nobilityIv.setVisibility(View.GONE);
        }

        // State 1 shows the real avatar with both hide overlays. State 2 swaps in the stock hidden
        // image, drops the border and replaces profileLay with mysteryTv. Any other value shows
        // the plain row.
        int state = bean.blackState;
        if (state == 1) {
            holder.hideBorderIv.setVisibility(View.VISIBLE);
            holder.hideIv.setVisibility(View.VISIBLE);

            holder.avatarView.setAvatarUrl(bean.headImg, ImageStyle.SIZE_200);
            holder.mysteryTv.setVisibility(View.GONE);
            holder.profileLay.setVisibility(View.VISIBLE);
        } else if (state == 2) {
            holder.hideBorderIv.setVisibility(View.GONE);
            holder.hideIv.setVisibility(View.GONE);

            holder.avatarView.cancelBorder();
            // Loads straight into the avatar's inner ImageView rather than through setAvatarUrl,
            // so Glide replaces any earlier Glide request on that view.
            GlideApp.with(context)
                    .load(Integer.valueOf(R.mipmap.ic_hot_list_hide_avatar))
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

    /**
     * One data view type, so every row shares this layout and holder.
     */
    @Override
    protected int getDataViewType(int position) {
        return 0;
    }

    /**
     * No data view type is marked full-span.
     */
    @Override
    protected int[] getFullSpanTypes() {
        return new int[0];
    }

    /**
     * Fields are package-private so the binder class in this package can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        //名称
        @Bind(R.id.tv_name)
        TextView tvName;
        //性别和年龄
        @Bind(R.id.v_sex_age)
        SexAndAgeView vSexAge;
        //vip等级
        @Bind(R.id.tv_vip_level)
        VipLevelView tvVipLevel;
        //金额
        @Bind(R.id.tv_money)
        TextView tvMoney;
        //金额前图标
        @Bind(R.id.iv_num)
        ImageView ivNum;
        //金额前数字
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.rl_first)
        RelativeLayout rlFirst;
        /**
         * avatarView goes to MemberViewUtils for lower ranks and receives the image chosen by
         * blackState.
         */
        @Bind(R.id.avatar)
        AvatarView avatarView;
        @Bind(R.id.member)
        MemberLabelView memberLabelView;
        @Bind(R.id.iv_first)
        ImageView mIvFirst;

        //隐藏模式
        @Bind(R.id.hideBorderIv) ImageView hideBorderIv;
        @Bind(R.id.hideIv) ImageView hideIv;
        @Bind(R.id.mysteryTv) TextView mysteryTv;
        @Bind(R.id.profileLay) RelativeLayout profileLay;

        @Bind(R.id.nobilityIv)
        ImageView nobilityIv;
        @Bind(R.id.anchorIv)
        ImageView anchorIv;

        /**
         * Fields are filled here, before any bindItem call can read them.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
