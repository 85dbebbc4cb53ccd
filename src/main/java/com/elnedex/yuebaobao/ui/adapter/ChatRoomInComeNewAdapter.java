/*
 * Lists chat-room spending ranks in a RecyclerView, one row per CostListBean, showing each user's
 * costMoney beside a diamond icon. getDataViewType splits rows into three view types (first row,
 * second row, everyone else), and createDataViewHolder inflates the matching item layout.
 * bindDataViewHolder passes the holder, bean and position to bindItem, which fills the rank,
 * profile, amount and badge views. Avatar taps report the userId through userClickListener while
 * clickable is set.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInComeList;
import com.elnedex.yuebaobao.net.bean.resp.RespNobility;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.ImageTextView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.MemberViewUtils;

import java.util.List;

public class ChatRoomInComeNewAdapter extends BaseRecyclerAdapter<RespChatRoomInComeList.CostListBean> {

    /**
     * Checked in bindItem, so it only decides whether rows bound from then on get an avatar click
     * listener.
     */
    public boolean clickable = true;
    /**
     * Set through setUserClickListener; it must be present before a clickable row's avatar is
     * tapped, because the click calls it directly.
     */
    public UserClickListener userClickListener;

    public ChatRoomInComeNewAdapter(Context context, List<RespChatRoomInComeList.CostListBean> data) {
        super(context, data);
    }


    public void setUserClickListener(UserClickListener userClickListener) {
        this.userClickListener = userClickListener;
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        RespChatRoomInComeList.CostListBean item = getItem(position);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        bindItem(itemViewHolder, item, position);
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // For example, position 0 gives type 0 and item_chat_room_income1, and position 12 gives
        // type 2 and item_chat_room_income3.
        if (viewType == 0) {
            View rootView = getInflater().inflate(R.layout.item_chat_room_income1, null);
            return new ItemViewHolder(rootView);
        } else if (viewType == 1) {
            View rootView = getInflater().inflate(R.layout.item_chat_room_income2, null);
            return new ItemViewHolder(rootView);
        } else {
            View rootView = getInflater().inflate(R.layout.item_chat_room_income3, null);
            return new ItemViewHolder(rootView);
        }
    }

    private void bindItem(ItemViewHolder holder, final RespChatRoomInComeList.CostListBean bean, int position) {
        // Positions 0 to 2 show the first, second and third medal images, while other positions
        // show a one-based number. Each branch sets both views' visibility, since a recycled
        // holder may come from the other case. For example, position 9 shows "10".
        if (position < 3) {
            holder.ivNum.setVisibility(View.VISIBLE);
            holder.tvNum.setVisibility(View.GONE);
            if (position == 0) {
                holder.ivNum.setImageResource(R.mipmap.ic_guard_first);
            } else if (position == 1) {
                holder.ivNum.setImageResource(R.mipmap.ic_guard_second);
            } else if (position == 2) {
                holder.ivNum.setImageResource(R.mipmap.ic_guard_third);
            }
        } else {
            holder.ivNum.setVisibility(View.GONE);
            holder.tvNum.setVisibility(View.VISIBLE);
            holder.tvNum.setText(String.valueOf(position + 1));
        }

        holder.tvName.setText(bean.nickName);
        holder.vSexAge.setSexAndAge(bean.sex, bean.age);
        // costMoney goes through String.valueOf, so it appears as a plain unformatted number.
        holder.tvMoney.setText(String.valueOf(bean.costMoney));
        holder.tvVipLevel.setVipLevel(bean.cost_level);
        GlideApp.with(context).load(ImageUrlUtils.resolveImageUrl(bean.headImg, ImageStyle.SIZE_300))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(holder.avatarView.avatar);
        if (clickable) {
            holder.avatarView.setOnClickListener(new View.OnClickListener() {
                // bean is final, so each listener reports the userId of the row it was bound to.
                @Override
                public void onClick(View v) {
                    userClickListener.onUserClick(bean.userId);
                }
            });
        }
        holder.tvMoney.setImage(R.mipmap.ic_diamond_black);


        MemberViewUtils.bindMember(bean.respMember, null, holder.avatarView, holder.tvName, "#000000");

        // anchorLevel is handed to DensityUtils, which picks the icon for anchorIv.
        DensityUtils.loadChatLevelIcon(context, holder.anchorIv, bean.anchorLevel);

        RespNobility nobility = bean.respNobility;
        // Missing nobility data hides the badge, so a reused holder doesn't show the previous
        // row's icon.
        if (nobility != null) {
            DensityUtils.loadNobilityIcon(context, holder.nobilityIv, nobility.jueweiId,
                    nobility.jueweiIsExpire);
        } else {
            holder.nobilityIv.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getDataViewType(int position) {
        // Must stay in step with the three layout branches in createDataViewHolder.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    protected int[] getFullSpanTypes() {
        // Empty, so no view type is marked full-span.
        return new int[0];
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.v_sex_age)
        SexAndAgeView vSexAge;
        @Bind(R.id.tv_vip_level)
        VipLevelView tvVipLevel;
        @Bind(R.id.tv_money)
        ImageTextView tvMoney;
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.iv_num)
        ImageView ivNum;
        @Bind(R.id.avatar)
        AvatarView avatarView;

        @Bind(R.id.nobilityIv)
        ImageView nobilityIv;
        @Bind(R.id.anchorIv)
        ImageView anchorIv;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Told the userId of a row whose avatar was tapped.
     */
    public interface UserClickListener {
        void onUserClick(String userId);
    }
}
