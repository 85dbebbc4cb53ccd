/*
 * Shows a ranked chat-room heat list in a RecyclerView, one row per HeatListBean. getDataViewType
 * gives rows 0 and 1 their own view types and every later row type 2, and createDataViewHolder
 * picks one of three item layouts from that type. bindDataViewHolder casts the holder and hands
 * it, with the bean and position, to bindItem. bindItem fills the rank, name, sex and age, heat,
 * level, avatar, member styling, and anchor and nobility icons. Avatar taps go to
 * userClickListener only while clickable is true.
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
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomHeatList;
import com.elnedex.yuebaobao.net.bean.resp.RespNobility;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.ImageTextView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.MemberViewUtils;

import java.util.List;

public class ChatRoomHeatListAdapter extends BaseRecyclerAdapter<RespChatRoomHeatList.HeatListBean> {

    /**
     * Read in bindItem, so changing it only affects rows bound afterwards.
     */
    public boolean clickable = true;
    /**
     * Receives the userId of a row whose avatar is tapped; it must be set before an avatar in a
     * clickable row is tapped, because the click calls it directly.
     */
    public UserClickListener userClickListener;

    public ChatRoomHeatListAdapter(Context context, List<RespChatRoomHeatList.HeatListBean> data) {
        super(context, data);
    }


    public void setUserClickListener(UserClickListener userClickListener) {
        this.userClickListener = userClickListener;
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        RespChatRoomHeatList.HeatListBean item = getItem(position);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        bindItem(itemViewHolder, item, position);
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // The type comes from getDataViewType: 0 for the first row, 1 for the second and 2 for the
        // rest. For example, position 7 gives type 2 and item_chat_room_income3.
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

    private void bindItem(ItemViewHolder holder, final RespChatRoomHeatList.HeatListBean bean, int position) {
        // The first three ranks show a medal image and hide the number text; from position 3 on,
        // the number shows instead. Both visibilities are set in each branch because a reused
        // holder may come from the other case. For example, position 4 hides ivNum and shows "5".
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
        holder.tvMoney.setText(String.valueOf(bean.heat));
        holder.tvVipLevel.setVipLevel(bean.cost_level);
        GlideApp.with(context).load(ImageUrlUtils.resolveImageUrl(bean.headImg, ImageStyle.SIZE_300))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(holder.avatarView.avatar);
        if (clickable) {
            // bean is final, so each listener reports the userId of the row it was bound to.
            holder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userClickListener.onUserClick(bean.userId);
                }
            });
        }
        holder.tvMoney.setImage(R.mipmap.ic_chatroom_heat_black);


        MemberViewUtils.bindMember(bean.respMember, null, holder.avatarView, holder.tvName, "#000000");

        DensityUtils.loadChatLevelIcon(context, holder.anchorIv, bean.anchorLevel);

        // Without nobility data the badge is hidden, so a reused holder doesn't keep another row's
        // icon.
        RespNobility nobility = bean.respNobility;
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
        // An empty array, so no view type is reported as full-span.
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
     * Callback for avatar taps, given the tapped row's userId.
     */
    public interface UserClickListener {
        void onUserClick(String userId);
    }
}
