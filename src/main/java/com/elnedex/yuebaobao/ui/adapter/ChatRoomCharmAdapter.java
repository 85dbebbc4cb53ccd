/*
 * Shows a chat room's charm ranking as a RecyclerView list of score beans. Position 0 gets view
 * type 0, position 1 gets type 1 and every later position gets type 2, and each type inflates its
 * own layout into the same ItemViewHolder. bindItem then fills the rank badge, name, sex and age,
 * score, VIP level, avatar, member styling, anchor level icon and nobility icon from the bean. A
 * tap on the avatar sends the bean's user id to the OnUserClickListener, but only when clickable
 * was true at bind time.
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
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomCharmList;
import com.elnedex.yuebaobao.net.bean.resp.RespNobility;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.ImageTextView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.MemberViewUtils;

import java.util.List;

public class ChatRoomCharmAdapter extends BaseRecyclerAdapter<RespChatRoomCharmList.ScoreListBean> {

    /**
     * Changing this affects a row only when that row is next bound.
     */
    public boolean clickable = true;

    public void setOnUserClickListener(OnUserClickListener onUserClickListener) {
        this.onUserClickListener = onUserClickListener;
    }

    /**
     * The avatar click calls this with no null check, so it must be set before any tap whenever
     * clickable is true.
     */
    public OnUserClickListener onUserClickListener;

    public ChatRoomCharmAdapter(Context context, List<RespChatRoomCharmList.ScoreListBean> beans) {
        super(context, beans);
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, int realPosition) {
        RespChatRoomCharmList.ScoreListBean bean = getItem(position);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        bindItem(itemViewHolder, bean, position);
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // With a null root, the row's root layout_ attributes are not turned into layout
            // params from the parent here.
            View convertView = getInflater().inflate(R.layout.item_chat_room_income1, null);
            return new ItemViewHolder(convertView);
        } else if (viewType == 1) {
            View convertView = getInflater().inflate(R.layout.item_chat_room_income2, null);
            return new ItemViewHolder(convertView);
        }
        View convertView = getInflater().inflate(R.layout.item_chat_room_income3, null);
        return new ItemViewHolder(convertView);

    }

    private void bindItem(ItemViewHolder holder, final RespChatRoomCharmList.ScoreListBean item, int position) {

        // The first three ranks show an image badge and hide the number. From rank four on, the
        // number shows instead; for example, position 3 shows "4". Both visibilities are set on
        // every bind because holders are reused.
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

        holder.tvName.setText(item.nickName);
        holder.vSexAge.setSexAndAgeFromString(item.sex, item.age);
        holder.tvMoney.setText(String.valueOf(item.score));
        holder.tvVipLevel.setVipLevel(item.cost_level);
        // The image goes into the inner avatar view of AvatarView, resolved to the 300 size style,
        // with the default avatar shown while it loads.
        GlideApp.with(context).load(ImageUrlUtils.resolveImageUrl(item.headImg, ImageStyle.SIZE_300)).placeholder(AvatarCache.getDefaultAvatarResId())
                .into(holder.avatarView.avatar);
        // The listener is only ever set, never cleared. With clickable false, a recycled holder
        // may still keep a listener from an earlier bind.
        if (clickable) {
            holder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item is final, so the listener captures this bind's bean and sends that
                    // bean's userId.
                    onUserClickListener.onUserClick(item.userId);
                }
            });
        }
        holder.tvMoney.setImage(R.mipmap.ic_heart_black);

        // 设置用户昵称颜色
        MemberViewUtils.bindMember(item.respMember, null, holder.avatarView,
                holder.tvName, "#000000");

        // 设置主播等级图标
        DensityUtils.loadChatLevelIcon(context, holder.anchorIv, item.anchorLevel);

        // Without nobility data the icon is hidden, so a reused row does not keep the previous
        // user's icon; with data, loadNobilityIcon gets the id and the expiry flag.
        RespNobility respNobility = item.respNobility;
        if (respNobility != null) {
            // 显示爵位图标
            DensityUtils.loadNobilityIcon(context, holder.nobilityIv, respNobility.jueweiId,
                    respNobility.jueweiIsExpire);
        } else {
            holder.nobilityIv.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getDataViewType(int position) {
        // Must stay in step with createDataViewHolder, where types 0 and 1 pick the first two
        // layouts and any other value picks the third. Position 2 shares the third layout with all
        // later rows, although it still gets the third-place badge.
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

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Receives the userId of the row whose avatar was tapped.
     */
    public interface OnUserClickListener {

        void onUserClick(String userId);
    }
}
