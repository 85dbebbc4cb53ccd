/*
 * Binds a list of active users from RespActiveUserList into rows of R.layout.item_active_details,
 * with one row type for every data position. Through its BaseLoadMoreAdapter overrides,
 * createDataViewHolder inflates a row and builds a ViewHolder whose views ButterKnife fills in.
 * bindDataViewHolder then casts that holder and hands off to bindHolder. bindHolder loads the
 * avatar and fills in the name, sex and age, verification badge, last-login text, VIP level and
 * member label. Last, it sets the label row's left padding from the visibility those steps left.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.net.bean.resp.RespActiveUserList;
import com.elnedex.yuebaobao.ui.view.MemberLabelView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.MemberViewUtils;
import com.elnedex.yuebaobao.util.TimeUtils;

import java.util.List;

public class NewActiveAdapter extends BaseLoadMoreAdapter<RespActiveUserList.ActiveUserListBean> {

    public NewActiveAdapter(Context context, List<RespActiveUserList.ActiveUserListBean> datas) {
        super(context, datas);
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position, int type) {
        // The cast holds because createDataViewHolder only ever builds ViewHolder instances for
        // data rows.
        ViewHolder holder = (ViewHolder) viewHolder;
        bindHolder(holder, position, type);
    }

    private void bindHolder(ViewHolder holder, int position, int type) {
        // The head image URL is resolved at the 300 size style. If it fails to load, Glide shows
        // the default avatar resource instead.
        final RespActiveUserList.ActiveUserListBean item = getItem(position);
        //头像
        GlideApp.with(context).load(ImageUrlUtils.resolveImageUrl(item.headImg, ImageConfig.ImageStyle.SIZE_300))
                .error(AvatarCache.getDefaultAvatarResId())
                .into(holder.mIvHeadView);

        //昵称
        holder.mTvNickName.setText(item.nickName);

        //性别年龄
        holder.mVSexAge.setSexAndAgeFromString(item.sex, item.age);

        //是否认证
        if (TextUtils.equals(item.isVeritified, "1")) {
            // Only the exact string "1" shows the badge; null, empty or any other value hides it.
            // Both branches set visibility because a recycled holder may still carry the previous
            // row's state.
            holder.mIvIdIdentification.setVisibility(View.VISIBLE);
        } else {
            holder.mIvIdIdentification.setVisibility(View.GONE);
        }

        //多久登录
        holder.mTvTime.setText(TimeUtils.getOnlineStatusSince(item.latestLoginTime));

        //接单等级
        holder.mIvSkillLevel.setVisibility(View.GONE);
        // The skill level icon and the money unit are hidden on every bind whatever the item
        // holds, so no row of this adapter shows them.
        holder.mTvMoneyUnit.setVisibility(View.GONE);
        holder.mTvVipLevel.setVipLevel(item.costLevel);

        //会员标签
        MemberViewUtils.bindMember(item.respMember, holder.memberLabelView, null, holder.mTvNickName, "#666666");

        // This check must run after setSexAndAgeFromString, setVipLevel and bindMember, because it
        // reads whatever visibility those calls left. Only when sex/age, VIP level, member label
        // and ID badge are all visible does the row get a left padding of 15 raw pixels. In every
        // other case it gets 15 dp converted to pixels by DensityUtils.
        if(holder.mVSexAge.getVisibility()==View.VISIBLE && holder.mTvVipLevel.getVisibility() == View.VISIBLE
                && holder.memberLabelView.getVisibility() == View.VISIBLE && holder.mIvIdIdentification.getVisibility() == View.VISIBLE){
            holder.labelLay.setPadding(15, 0, 0, 0);
        }else {
            holder.labelLay.setPadding(DensityUtils.dpToPx(context, 15), 0, 0, 0);
        }
    }

    @Override
    protected int[] getFullSpanTypes() {
        // The empty array means no view type is treated as full-span; type 0 is the only data type
        // here.
        return new int[0];
    }

    @Override
    protected int getDataViewType(int position) {
        // Every data row reports type 0, so createDataViewHolder can ignore its type argument.
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int type) {
        View view = getInflater().inflate(R.layout.item_active_details, null, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_head_view)
        ImageView mIvHeadView;
        @Bind(R.id.tv_order_times)
        TextView mTvOrderTimes;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.layout_bottom)
        RelativeLayout mLayoutBottom;
        @Bind(R.id.tv_skill_price)
        TextView mTvSkillPrice;
        @Bind(R.id.iv_skill_level)
        ImageView mIvSkillLevel;
        @Bind(R.id.tv_nick_name)
        TextView mTvNickName;
        @Bind(R.id.v_sex_age)
        SexAndAgeView mVSexAge;
        @Bind(R.id.tv_vip_level)
        VipLevelView mTvVipLevel;
        @Bind(R.id.iv_id_identification)
        ImageView mIvIdIdentification;
        @Bind(R.id.tv_unit)
        TextView mTvUnit;
        @Bind(R.id.tv_money_unit)
        TextView mTvMoneyUnit;
        @Bind(R.id.memberView)
        MemberLabelView memberLabelView;
        @Bind(R.id.labelLay)
        LinearLayout labelLay;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
