/*
 * Shows a list of contacts (RespMyContactList.FriendEntity) as rows with avatar, nickname,
 * sex/age, VIP level, verification badge and follow icon, on top of BaseLoadMoreAdapter. The base
 * adapter creates rows through createDataViewHolder and binds them through bindDataViewHolder,
 * which passes each item to populateHolder. Avatar taps go to an optional OnFriendClickListener.
 * That listener is read at click time, so it may be set before or after rows are bound.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.elnedex.yuebaobao.net.bean.resp.RespMyContactList;
import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class MineFanceOrAttentionAdapter extends BaseLoadMoreAdapter<RespMyContactList.FriendEntity> {

    /**
     * Set through setOnFriendClickListener; avatar taps do nothing until it is set.
     */
    private OnFriendClickListener listener;

    /**
     * Replaces any earlier listener; passing null turns avatar taps off again.
     */
    public void setOnFriendClickListener(OnFriendClickListener listener) {
        this.listener = listener;
    }

    public MineFanceOrAttentionAdapter(Context context, List<RespMyContactList.FriendEntity> datas) {
        super(context, datas);
    }

    /**
     * Receives the entity of the row whose avatar was tapped.
     */
    public interface OnFriendClickListener {
        void onFriendClick(RespMyContactList.FriendEntity friendEntity);
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        RespMyContactList.FriendEntity bean = getItem(position);

        populateHolder((ViewHolder) holder, bean);
    }

    /**
     * Both branches of each check set the view, so recycled rows do not keep a previous contact's
     * visibility.
     */
    private void populateHolder(ViewHolder viewHolder, RespMyContactList.FriendEntity friend) {
        GlideApp.with(context)
                .load(ImageUrlUtils.resolveImageUrl(friend.headImg, ImageStyle.SIZE_300))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(viewHolder.mIvHeadView);
        // A fresh listener is attached on each bind and captures this row's friend, so a recycled
        // holder reports the contact it now shows.
        viewHolder.mIvHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFriendClick(friend);
                }
            }
        });
        viewHolder.mTvNickName.setText(friend.nickName);
        // The sex/age view is hidden only for this one user id. TextUtils.equals accepts a null
        // userId, which leaves the view visible.
        if (TextUtils.equals(friend.userId, "33333333")) {
            viewHolder.mVSexAge.setVisibility(View.GONE);
        } else {
            viewHolder.mVSexAge.setVisibility(View.VISIBLE);
        }
        // Sex and age are set even when the view is hidden.
        viewHolder.mVSexAge.setSexAndAge(friend.sex, friend.age);
        viewHolder.mTvVipLevel.setVipLevel(friend.costLevel);
        // Flags are compared as strings: only "1" shows the badge, and null, "0" or any other
        // value hides it.
        if (TextUtils.equals(friend.isVeritified, "1")) {
            viewHolder.mIvIdIdentification.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIvIdIdentification.setVisibility(View.GONE);
        }
        // Inverse logic: a contact already followed ("1") hides the follow icon, and any other
        // value shows it with the attention image.
        if (TextUtils.equals(friend.isAttention, "1")) {
            viewHolder.mIvCollect.setVisibility(View.GONE);
        } else {
            viewHolder.mIvCollect.setVisibility(View.VISIBLE);
            viewHolder.mIvCollect.setImageResource(R.mipmap.ic_hot_attention);
        }
    }

    @Override
    protected int[] getFullSpanTypes() {
        return new int[0];
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Uses the base adapter's inflater with no parent, so the item is inflated unattached and
        // RecyclerView adds it itself.
        View view = getInflater().inflate(R.layout.item_mine_fans_attention, null, false);
        return new ViewHolder(view);
    }

    @Override
    protected int getDataViewType(int position) {
        // All rows share view type 0, matching the unconditional cast in bindDataViewHolder.
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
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

        /**
         * Fields are bound here; a layout missing any of the six ids fails during construction.
         */
        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
