/*
 * Shows friends as invite rows with avatar, nickname, sex and age, online status, VIP badge and a
 * checkbox. Which users are chosen is kept in the InviteCache instance, keyed by user id, not in
 * the list items, so each bind sets the checkbox from the cache and recycled rows stay correct. A
 * row tap adds or removes its user, refusing additions once the cache holds maxCount entries, then
 * calls the listener and syncs the checkbox. setMaxCount must be called before users can select
 * anyone.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.InviteCache;
import com.elnedex.yuebaobao.util.TimeUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespInviteFriendsList;
import com.elnedex.yuebaobao.ui.view.FixCircleImageView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;

import java.util.List;

/**
 * 功能：邀请好友
 */
public class InviteFriendsAdapter extends BaseRecyclerAdapter<RespInviteFriendsList.ResultListBean> {
    /**
     * Told after each accepted toggle; may stay null, in which case toggles still update the cache
     * and checkbox.
     */
    private OnInviteUserToggleListener listener;
    /**
     * Cap on cached selections; it defaults to 0, which refuses every selection until setMaxCount
     * is called.
     */
    private int maxCount;

    public InviteFriendsAdapter(Context context, List<RespInviteFriendsList.ResultListBean> list) {
        super(context, list);
    }

    public void setListener(OnInviteUserToggleListener listener) {
        this.listener = listener;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {

        ViewHolder viewHolder = (ViewHolder) holder;
        final InviteCache inviteCache = InviteCache.getInstance();
        final RespInviteFriendsList.ResultListBean item = getItem(position);
        //头像
        GlideApp.with(context)
                .load(ImageUrlUtils.resolveImageUrl(item.headImg, ImageConfig.ImageStyle.SIZE_300))
               .into( viewHolder.mAvatar);
        // 昵称
        viewHolder.mTvNickName.setText(item.nickName);
        //性别年龄
        viewHolder.mVSexAge.setSexAndAge(item.sex, item.age);
        //选中
        viewHolder.mCheckBox.setChecked(inviteCache.contains(item.userId));
        // vip
        viewHolder.setVipLevel(String.valueOf(item.costLevel));

        // selected is the state after the tap: true when the user is not yet cached. With maxCount
        // 3 and three users cached, tapping a fourth shows the toast and returns before the cache,
        // listener or checkbox change; tapping a cached user always removes it.
        viewHolder.itemView.setOnClickListener(view -> {
            //选中的存到cache
            boolean selected = !inviteCache.contains(item.userId);
            if (selected) {
                // 超过最大限制
                if (inviteCache.size() >= maxCount) {
                    ToastUtils.showToast("一次最多邀请" + maxCount + "人");
                    return;
                }
                // 加入缓存
                inviteCache.add(item.userId, item);
            } else {
                // 移除缓存
                inviteCache.remove(item.userId);
            }
            // 通知
            if (listener != null) {
                // Only the id is passed; the listener reads the cache to learn whether the user
                // was added or removed.
                listener.onUserToggled(item.userId);
            }
            // 选中状态
            viewHolder.mCheckBox.setChecked(inviteCache.contains(item.userId));
        });
        //在线或者离线时长
        if("1".equals(item.isOnline)){
            // isOnline is compared as the string "1"; any other value, null included, shows the
            // time since loginTime instead.
            viewHolder.mTvDescription.setText("在线");
        }else{
            viewHolder.mTvDescription.setText(TimeUtils.getOnlineStatusSince(item.loginTime));
        }

    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // applies the layout's root params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_invite_friends_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    protected int getDataViewType(int position) {
        // Every row uses view type 0, and getFullSpanTypes returns no types, so no row spans the
        // full width.
        return 0;
    }

    @Override
    protected int[] getFullSpanTypes() {
        return new int[0];
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.avatar)
        FixCircleImageView mAvatar;
        @Bind(R.id.tv_nick_name)
        TextView mTvNickName;
        @Bind(R.id.v_sex_age)
        SexAndAgeView mVSexAge;
        @Bind(R.id.ll_info)
        LinearLayout mLlInfo;
        @Bind(R.id.tv_description)
        TextView mTvDescription;
        @Bind(R.id.checkbox)
        CheckBox mCheckBox;
        @Bind(R.id.iv_vip_level)
        ImageView mIvVipLevel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * An empty string or a level of 0 or less hides the badge, and each branch sets
         * visibility, so a recycled holder never shows a stale badge. For a positive level the
         * name pattern and level go to DensityUtils to find the drawable. Width is 24dp for levels
         * 1 to 10 and 34dp above, so level 12 gets 34dp; it is set even when no drawable was
         * found.
         */
        private void setVipLevel(String level) {
            if (!TextUtils.isEmpty(level)) {
                int levelValue = Integer.parseInt(level);
                if (levelValue > 0) {
                    Drawable drawable = DensityUtils.getChatMsgDrawable(itemView.getContext(), "icon_chat_msg_vip_new_%d", levelValue);
                    if (drawable != null) {
                        mIvVipLevel.setImageDrawable(drawable);
                        mIvVipLevel.setVisibility(View.VISIBLE);
                    } else {
                        mIvVipLevel.setVisibility(View.GONE);
                    }
                    ViewGroup.LayoutParams params = mIvVipLevel.getLayoutParams();
                    if (levelValue <= 10) {
                        params.width = DensityUtils.dpToPx(itemView.getContext(), 24);
                    } else {
                        params.width = DensityUtils.dpToPx(itemView.getContext(), 34);
                    }
                    mIvVipLevel.setLayoutParams(params);
                } else {
                    mIvVipLevel.setVisibility(View.GONE);
                }
            } else {
                mIvVipLevel.setVisibility(View.GONE);
            }
        }
    }


    public interface OnInviteUserToggleListener{
        /**
         * Receives the id of the user just added to or removed from the cache.
         */
        void onUserToggled(String userId);
    }

}
