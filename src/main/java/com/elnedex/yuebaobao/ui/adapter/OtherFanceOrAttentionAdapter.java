/*
 * Drives a RecyclerView list that mixes user rows with horizontal recommendation strips, choosing
 * the row kind from the runtime type of each item. A FriendListBean item becomes a user row with
 * avatar, name, sex and age, VIP level, a verification badge, a live-status icon and a follow
 * button. A List item becomes a strip backed by a MyContactRecommendAdapter. Taps are either
 * passed to FriendActionListener or lead into a chat room through ChatRoomOpenPresenter, and each
 * tap is logged with UserApi.saveBehaviorLocally under a page label chosen by pageType.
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
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.net.bean.resp.RespFriendListByUser;
import com.elnedex.yuebaobao.net.bean.resp.RespHomeTabV20;
import com.elnedex.yuebaobao.net.bean.resp.RespMyContactList;
import com.elnedex.yuebaobao.presenter.ChatRoomOpenPresenter;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class OtherFanceOrAttentionAdapter extends BaseRecyclerAdapter<Object> {

    /**
     * Receives avatar, profile and follow taps. It is called without a null check, so it must be
     * set through setActionListener before any row can be tapped.
     */
    private FriendActionListener actionListener;
    /**
     * Stays true until the first recommendation strip is bound; after that, bindRecommendList does
     * nothing, so later binds keep the adapter already attached. Setting it back to true makes the
     * next bind build a fresh one.
     */
    public boolean needRecommendBind = true;
    /**
     * Only the value 1 picks the follow-list label for logged events; every other value, not just
     * 0, picks the fans-list label.
     */
    public int pageType = 0; //0粉丝 1关注

    public OtherFanceOrAttentionAdapter(Context context, List<Object> list) {
        super(context, list);
    }

    @Override
    protected int getDataViewType(int position) {
        // Type 1 is a user row and type 2 a recommendation strip. Any other item gets type 0,
        // which createDataViewHolder still gives a RecommendHolder but bindDataViewHolder leaves
        // unbound.
        if (getItem(position) instanceof RespFriendListByUser.FriendListBean) {
            return 1;
        } else if (getItem(position) instanceof java.util.List) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    protected int[] getFullSpanTypes() {
        return new int[0];
    }

    public void setActionListener(FriendActionListener actionListener) {
        this.actionListener = actionListener;
    }


    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // This layout is inflated without a parent, so the layout_ attributes on its root are
            // not applied, while the strip layout below is inflated against parent.
            View view = getInflater().inflate(R.layout.item_mine_fans_attention, null, false);
            return new ViewHolder(view);
        } else {
            View view = getInflater().inflate(R.layout.item_my_contact_recommend, parent, false);
            return new RecommendHolder(view);
        }
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, final int position, int dataViewType) {
        if (dataViewType == 1) {
            final RespFriendListByUser.FriendListBean item = (RespFriendListByUser.FriendListBean) getItem(position);
            bindFriendItem((ViewHolder) holder, item, position);
        } else if (dataViewType == 2) {
            // The cast can't check the element type, so any List item is treated as a list of
            // RecommendUserBean.
            java.util.List<RespMyContactList.RecommendUserBean> item = (List<RespMyContactList.RecommendUserBean>) getItem(position);
            bindRecommendList((RecommendHolder) holder, item);
        }
    }

    private void bindRecommendList(com.elnedex.yuebaobao.ui.adapter.OtherFanceOrAttentionAdapter.RecommendHolder holder, List<RespMyContactList.RecommendUserBean> item) {
        if (needRecommendBind) {
            // A horizontal layout makes the recommended users scroll sideways inside a single row.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.rcv.setLayoutManager(linearLayoutManager);
            final com.chad.library.adapter.base.BaseQuickAdapter<RespMyContactList.RecommendUserBean, com.chad.library.adapter.base.BaseViewHolder> adapter = new MyContactRecommendAdapter(item);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                    // The item is read from the inner adapter at the tapped child's position, so
                    // the logged ids and the room entered both belong to the recommended user.
                    RespMyContactList.RecommendUserBean dataBean = (RespMyContactList.RecommendUserBean) adapter1.getItem(position);
                    UserApi.saveBehaviorLocally(pageType == 1 ? "TA的关注列表页" : "TA的粉丝列表页","", "点击", "点击顶部用户",dataBean.userId,dataBean.roomId,dataBean.roomType);

                    // 进入房间
                    ChatRoomOpenPresenter.enterRoom(dataBean.roomId, "16", new ChatRoomOpenPresenter.RoomInComeCallback() {
                        @Override
                        public void onResult(RespChatRoomInCome follow) {
                            // A null result opens no room; otherwise the result's showTxt is
                            // cached under DEFAULT_TEXT_KEY before the room is entered.
                            if (follow != null) {
                                MemoryCache.put("DEFAULT_TEXT_KEY", follow.showTxt);
                                enterChatRoom(follow);
                            }
                        }
                    });
                }
            });
            holder.rcv.setAdapter(adapter);
            needRecommendBind = false;
        }
    }

    /**
     * Hands the entry result, together with the adapter's context, to the shared
     * RoomEntranceController instance.
     */
    void enterChatRoom(RespChatRoomInCome follow) {
        RoomEntranceController.getInstance().enterChatRoom(context, follow);
    }

    /**
     * Fills one user row and wires its taps; position is the adapter position at bind time, and it
     * is the value that onFollowClick later receives.
     */
    private void bindFriendItem(ViewHolder holder, final RespFriendListByUser.FriendListBean item, final int position) {
        // The URL is resolved at SIZE_300, and the default avatar is shown until the image
        // arrives.
        GlideApp.with(this.context).load(ImageUrlUtils.resolveImageUrl(item.headImg, ImageStyle.SIZE_300)).placeholder(AvatarCache.getDefaultAvatarResId()).into(holder.mIvHeadView); //头像
        holder.mIvHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onAvatarClick(item);
            }
        });
        holder.mTvNickName.setText(item.nickName); //昵称
        holder.mVSexAge.setSexAndAgeFromString(item.sex, item.age); //性别年龄
        holder.mTvVipLevel.setVipLevel(item.costLevel); //会员等级
        // Only the exact string "1" counts as verified; null or any other value hides the badge.
        if (TextUtils.equals(item.isVeritified, "1")) {
            holder.mIvIdIdentification.setVisibility(View.VISIBLE);
        } else {
            holder.mIvIdIdentification.setVisibility(View.GONE);
        }
        // An item that is already followed ("1") never shows the follow button, whatever the
        // session.
        if (TextUtils.equals(item.isAttention, "1")) {
            holder.mIvCollect.setVisibility(View.GONE);
        } else {
            //查看是不是自己 是自己不显示
            if (TextUtils.equals(UserSession.getInstance().getIsService(), "1") || TextUtils.equals(item.isService, "1")) {
                // When the listed userId matches the app token, the button is hidden and the
                // method returns at once, so the root click listener and the live-status icon
                // further down are not set for this row.
                if (TextUtils.equals(item.userId, AppSettings.getToken())) {
                    holder.mIvCollect.setVisibility(View.GONE);
                    return;
                }
                holder.mIvCollect.setVisibility(View.VISIBLE);
                holder.mIvCollect.setImageResource(R.mipmap.ic_hot_attention);
                holder.mIvCollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.onFollowClick(item, position);
                    }
                });
            } else {
                holder.mIvCollect.setVisibility(View.GONE);
            }
        }

        // 跳到直播间
        holder.mRoot.setOnClickListener(v -> {
            // Statuses 1, 2 and 3 with a non-null chatRoomMap open that room; for example, status
            // "2" with a null chatRoomMap falls through to the profile path below.
            if (TextUtils.equals(item.userSeatStatus, "1") || TextUtils.equals(item.userSeatStatus, "2") || TextUtils.equals(item.userSeatStatus, "3")) {
                RespHomeTabV20.ChatRoomInfo chatRoomMap = item.chatRoomMap;
                if (chatRoomMap != null) {
                    // Inside the lambda, this is the adapter itself, which IncomeListener
                    // receives. The room to enter comes from chatRoomMap, while the logged room id
                    // and type come from the item's own fields.
                    ChatRoomOpenPresenter.enterRoom(chatRoomMap.roomId, "99", new IncomeListener(this));
                    String roomId = item.roomId;
                    String roomType = item.roomType;
                    UserApi.saveBehaviorLocally(pageType == 1 ? "TA的关注列表页" : "TA的粉丝列表页","", "点击", "点击用户-聊天室",item.userId,roomId,roomType);
                    // Returning here keeps the profile callback and its log entry from also
                    // running.
                    return;
                }
            }
            // 进入用户主页
            actionListener.onAvatarClick(item);
            // Profile taps are logged without any room fields.
            UserApi.saveBehaviorLocally(pageType == 1 ? "TA的关注列表页" : "TA的粉丝列表页","", "点击", "点击用户-头像",item.userId);
        });
        // The icon is made visible first, so each of the three known statuses only swaps the
        // image; any other status, null included, hides it.
        holder.ivLiving.setVisibility(View.VISIBLE);
        if (TextUtils.equals(item.userSeatStatus, "1")) {
            GlideApp.with(holder.ivLiving).load(R.mipmap.ic_dynamic_living).into(holder.ivLiving);
        } else if (TextUtils.equals(item.userSeatStatus, "2")) {
            GlideApp.with(holder.ivLiving).load(R.mipmap.ic_dynamic_chating).into(holder.ivLiving);
        } else if (TextUtils.equals(item.userSeatStatus, "3")) {
            GlideApp.with(holder.ivLiving).load(R.mipmap.ic_in_room).into(holder.ivLiving);
        } else {
            holder.ivLiving.setVisibility(View.GONE);
        }
    }

    /**
     * onAvatarClick serves avatar taps and any row tap that doesn't open a room; onFollowClick
     * serves the follow button.
     */
    public interface FriendActionListener {
        void onAvatarClick(RespFriendListByUser.FriendListBean item);

        void onFollowClick(RespFriendListByUser.FriendListBean item, int position);
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_head_view)
        RoundAngleImageView mIvHeadView;
        @Bind(R.id.tv_nick_name)
        TextView mTvNickName;
        @Bind(R.id.v_sex_age)
        SexAndAgeView mVSexAge;
        @Bind(R.id.tv_vip_level)
        VipLevelView mTvVipLevel;
        @Bind(R.id.iv_id_identification)
        ImageView mIvIdIdentification;
        @Bind(R.id.iv_collect)
        ImageView mIvCollect;
        @Bind(R.id.iv_living)
        ImageView ivLiving;
        @Bind(R.id.root)
        View mRoot;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the inner RecyclerView of a recommendation strip, filled by ButterKnife.bind in the
     * constructor.
     */
    static class RecommendHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rcv)
        RecyclerView rcv;

        public RecommendHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
