/*
 * Shows a contact list that mixes two row kinds, chosen for each item by its runtime class: a
 * contact entry gets a detailed user row, and a List of recommended users gets one row holding a
 * horizontal strip. getDataViewType picks the type, createDataViewHolder inflates the matching
 * holder, and bindDataViewHolder casts the item and routes it to bindFriend or bindRecommend.
 * Avatar and follow taps go to the ContactActionListener. A tap on a recommended user asks
 * ChatRoomOpenPresenter for room entry data, then opens the room through RoomEntranceController.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.net.bean.resp.RespMyContactList;
import com.elnedex.yuebaobao.net.bean.resp.RespNobility;
import com.elnedex.yuebaobao.presenter.ChatRoomOpenPresenter;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.MemberLabelView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;
import com.elnedex.yuebaobao.util.MemberViewUtils;
import com.elnedex.yuebaobao.util.TimeUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.List;

public class MyContactAdapter extends BaseLoadMoreAdapter<Object> {
    /**
     * When false, bindFriend blanks the position text instead of building the distance and
     * online-status line.
     */
    private boolean showLocation = true;
    /**
     * While true (the default), bindFriend leaves the follow icon's visibility as it is. Set it to
     * false to show or hide the icon for each contact.
     */
    private boolean hideAttention = true;

    public void setHideAttention(boolean hideAttention) {
        this.hideAttention = hideAttention;
    }

    public void setShowLocation(boolean showLocation) {
        this.showLocation = showLocation;
    }

    @Override
    protected int getDataViewType(int position) {
        Object item = getItem(position);
        if (item instanceof RespMyContactList.FriendEntity) {
            return 1;
        } else if (item instanceof List) {
            return 2;
        }
        return 0;
    }

    public MyContactAdapter(Context context, List<Object> list) {
        super(context, list);
    }

    /**
     * bindFriend's click handlers call this listener directly, so it must be set before a user can
     * tap an avatar or follow icon.
     */
    private ContactActionListener actionListener;

    public void setActionListener(ContactActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        if (viewType == 1) {
            RespMyContactList.FriendEntity item = (RespMyContactList.FriendEntity) getItem(position);
            bindFriend((ViewHolder) holder, item, position);
        } else if (viewType == 2) {
            List item = (List) getItem(position);
            bindRecommend((RecommendHolder) holder, item);
        }
    }

    // the recommend list is set up only once
    public boolean recommendPending = true;

    /**
     * Builds the strip's layout manager and adapter only on the first call and returns at once
     * afterwards. Later binds, including of a new list, keep the first adapter unless a caller
     * sets the public recommendPending back to true.
     */
    private void bindRecommend(RecommendHolder holder, List<RespMyContactList.RecommendUserBean> list) {
        if (!recommendPending) {
            return;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.rcv.setLayoutManager(layoutManager);
        BaseQuickAdapter<RespMyContactList.RecommendUserBean, com.chad.library.adapter.base.BaseViewHolder> recommendAdapter = new MyContactRecommendAdapter(list);
        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped user is read from the inner adapter by position and logged locally
                // with its user id, and its room is then requested.
                RespMyContactList.RecommendUserBean recommendUserBean = (RespMyContactList.RecommendUserBean) adapter.getItem(position);
                UserApi.saveBehaviorLocally("通讯录", "", "点击", "关注顶部推荐", recommendUserBean.userId);

                // The callback may deliver null. Only a non-null result caches its hint text under
                // DEFAULT_TEXT_KEY in MemoryCache, and it does so before the room is entered.
                ChatRoomOpenPresenter.enterRoom(recommendUserBean.roomId, "8", new ChatRoomOpenPresenter.RoomInComeCallback() {
                    @Override
                    public void onResult(RespChatRoomInCome respChatRoomInCome) {
                        // 存入提示语
                        if (respChatRoomInCome != null) {
                            MemoryCache.put("DEFAULT_TEXT_KEY", respChatRoomInCome.showTxt);
                            enterRoom(respChatRoomInCome);
                        }
                    }
                });

            }
        });
        holder.rcv.setAdapter(recommendAdapter);

        // Cleared only after the adapter is attached, so a bind that throws earlier is tried again
        // on the next bind.
        recommendPending = false;
    }

    private void enterRoom(RespChatRoomInCome respChatRoomInCome) {
        RoomEntranceController.getInstance()
                .enterChatRoom(context, respChatRoomInCome);
    }

    /**
     * Most checks set visibility in both branches, so a recycled holder does not keep the previous
     * contact's state. position is captured at bind time for the follow callback.
     */
    private void bindFriend(ViewHolder holder, RespMyContactList.FriendEntity friend, int position) {
        holder.avatarView.setAvatarUrl(friend.headImg);
        holder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onAvatarClick(friend);
            }
        });
        holder.mTvNickName.setText(friend.nickName);
        // When isOurUser is "1" the sex-age and level views are hidden, but their values are still
        // set below.
        if ("1".equals(friend.isOurUser)) {
            holder.mVSexAge.setVisibility(View.GONE);
            holder.mTvVipLevel.setVisibility(View.GONE);
        } else {
            holder.mVSexAge.setVisibility(View.VISIBLE);
            holder.mTvVipLevel.setVisibility(View.VISIBLE);
        }
        holder.mVSexAge.setSexAndAge(friend.sex, friend.age);
        holder.mTvVipLevel.setVipLevel(friend.costLevel);
        // A null or empty description sets the view to GONE, so it takes no space.
        if (!TextUtils.isEmpty(friend.descr)) {
            holder.mTvDescription.setVisibility(View.VISIBLE);
            holder.mTvDescription.setText(friend.descr);
        } else {
            holder.mTvDescription.setVisibility(View.GONE);
        }
        // An empty distance or "0" becomes the label 全国. For example, distance "1.2km" gives
        // "1.2km | " followed by the status text TimeUtils derives from loginTime.
        if (showLocation) {
            String distance = "";
            if (!TextUtils.isEmpty(friend.distance) && !TextUtils.equals(friend.distance, "0")) {
                distance = friend.distance;
            } else {
                distance = "全国";
            }
            distance += " | ";
            distance += TimeUtils.getOnlineStatusSince(friend.loginTime);
            holder.mTvPosition.setText(distance);
            // For these two fixed user ids the line is built and then blanked.
            if (TextUtils.equals(friend.userId, "33333333")
                    || TextUtils.equals(friend.userId, "12345678")) {
                holder.mTvPosition.setText("");
            }
        } else {
            holder.mTvPosition.setText("");
        }
        if (!hideAttention) {
            // A followed contact (isAttention "1") or either of the two fixed user ids hides the
            // icon. Every other contact shows it.
            if (TextUtils.equals(friend.isAttention, "1")) {// 1: 已关注
                holder.mIvAttention.setVisibility(View.GONE);
            } else if (TextUtils.equals(friend.userId, "33333333")) {
                holder.mIvAttention.setVisibility(View.GONE);
            } else if (TextUtils.equals(friend.userId, "12345678")) {
                holder.mIvAttention.setVisibility(View.GONE);
            } else {
                holder.mIvAttention.setVisibility(View.VISIBLE);
            }
        }
        // The listener is set whatever hideAttention is, and it reports the bind-time position
        // with attention type 1.
        holder.mIvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onAttentionClick(position, 1);
            }
        });
        MemberViewUtils.bindMember(friend.respMember, holder.memberLabelView, holder.avatarView, holder.mTvNickName, "#444444");
        DensityUtils.loadChatLevelIcon(context, holder.anchorIv, friend.anchorLevel);
        // Without nobility data the icon is hidden. Otherwise DensityUtils gets the title id and
        // the expiry flag.
        if (friend.respNobility != null) {
            DensityUtils.loadNobilityIcon(context, holder.nobilityIv, friend.respNobility.jueweiId, friend.respNobility.jueweiIsExpire);
        } else {
            holder.nobilityIv.setVisibility(View.GONE);
        }
        // Made visible first so that a holder hidden for an earlier contact can show an icon
        // again. Statuses 1, 2 and 3 each load their own image, and any other value hides the
        // icon.
        holder.ivLiving.setVisibility(View.VISIBLE);
        if (TextUtils.equals(friend.userSeatStatus, "1")) { // 上麦
            GlideApp.with(holder.ivLiving).load(R.mipmap.ic_dynamic_living).into(holder.ivLiving);
        } else if (TextUtils.equals(friend.userSeatStatus, "2")) { // 通话中
            GlideApp.with(holder.ivLiving).load(R.mipmap.ic_dynamic_chating).into(holder.ivLiving);
        } else if (TextUtils.equals(friend.userSeatStatus, "3")) { // 在房间中
            GlideApp.with(holder.ivLiving).load(R.mipmap.ic_in_room).into(holder.ivLiving);
        } else {
            holder.ivLiving.setVisibility(View.GONE);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = getInflater().inflate(R.layout.item_my_contact_v2, parent, false);
            return new ViewHolder(view);
        } else if (viewType == 2) {
            View view = getInflater().inflate(R.layout.item_my_contact_recommend, parent, false);
            return new RecommendHolder(view);
        }
        return null;
    }

    @Override
    protected int[] getFullSpanTypes() {
        return new int[]{};
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.avatar)
        AvatarView avatarView;
        @Bind(R.id.tv_nick_name)
        TextView mTvNickName;
        @Bind(R.id.v_sex_age)
        SexAndAgeView mVSexAge;
        @Bind(R.id.tv_vip_level)
        VipLevelView mTvVipLevel;
        @Bind(R.id.tv_description)
        TextView mTvDescription;
        @Bind(R.id.tv_position)
        TextView mTvPosition;
        @Bind(R.id.iv_attention)
        ImageView mIvAttention;
        @Bind(R.id.iv_official_tag)
        ImageView mIvOfficialTag;
        @Bind(R.id.member)
        MemberLabelView memberLabelView;
        @Bind(R.id.nobilityIv)
        ImageView nobilityIv;
        @Bind(R.id.anchorIv)
        ImageView anchorIv;
        @Bind(R.id.iv_living)
        ImageView ivLiving;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class RecommendHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rcv)
        RecyclerView rcv;

        public RecommendHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onAttentionClick receives the position captured at bind time and an attention type, which
     * this adapter always passes as 1.
     */
    public interface ContactActionListener {
        void onAvatarClick(RespMyContactList.FriendEntity respMyFriendsList);

        void onAttentionClick(int position, int attentionType);
    }
}
