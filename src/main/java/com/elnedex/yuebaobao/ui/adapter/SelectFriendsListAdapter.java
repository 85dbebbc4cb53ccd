/*
 * Shows contact entries as a single-choice list and exposes the chosen one through
 * getSelectedEntity. The click listener set in the constructor records the tapped position and
 * entity, then asks the RecyclerView to redraw the old and new rows. bindFriend ticks the checkbox
 * only on the row whose position and userId both match that record. Every row uses one view type,
 * and no type spans the full width.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.net.bean.resp.RespMyContactList;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.MemberLabelView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.MemberViewUtils;

import java.util.List;

/**
 * desc    : 选择好友
 */
public class SelectFriendsListAdapter extends BaseRecyclerAdapter<RespMyContactList.FriendEntity> {
    public SelectFriendsListAdapter(Context context, List<RespMyContactList.FriendEntity> data) {
        super(context, data);
        setOnItemClickListener(new OnItemClickListener<RespMyContactList.FriendEntity>() {
            @Override
            public void onItemClick(View view, int position, RespMyContactList.FriendEntity entity, int itemType) {
                // Redraws the previous row first so its checkbox clears. For example, with row 2
                // selected, tapping row 5 refreshes 2, stores item 5, sets the position to 5 and
                // refreshes 5. Tapping row 5 again refreshes it once and leaves it selected, so a
                // tap never clears the choice.
                if (selectedPosition != -1) {
                    notifyItemChanged(selectedPosition);
                }
                // Re-read on every tap, even a repeat tap on the same row, so it matches whatever
                // the data holds at that index now.
                selectedEntity = getItem(position);
                if (selectedPosition != position) {
                    selectedPosition = position;
                    notifyItemChanged(selectedPosition);
                }

            }
        });
    }
    /**
     * Positions are indexes into the data. Replacing the data does not reset them, so a row is
     * checked only while its index still holds the selected entity.
     */
    private int selectedPosition = -1;
    /**
     * Null until the first tap, which sets it before selectedPosition leaves -1. bindFriend only
     * reads it after the position matches, so it is not dereferenced while null.
     */
    private RespMyContactList.FriendEntity selectedEntity;

    @Override
    protected int getDataViewType(int position) {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's XML layout parameters are not applied, and
        // RecyclerView gives the row default ones.
        View view = getInflater().inflate(R.layout.item_select_friends, null, false);

        return new ViewHolder(view);
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, int itemType) {
        RespMyContactList.FriendEntity friend = getItem(position);
        bindFriend((ViewHolder) holder, friend, position);
    }

    @Override
    protected int[] getFullSpanTypes() {
        return new int[0];
    }

    /**
     * 绑定好友数据
     */
    private void bindFriend(ViewHolder holder, RespMyContactList.FriendEntity friend, int position) {
        // The check state comes from the position and the stored entity, so it is set on every
        // rebind of a recycled holder.
        holder.mCb.setChecked(position == selectedPosition && TextUtils.equals(friend.userId, selectedEntity.userId));
        GlideApp.with(holder.avatarView)
                .load(
                        ImageUrlUtils.resolveUrl(friend.headImg, ImageStyle.SIZE_300)
                )
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(holder.avatarView.avatar);
        holder.mTvNickName.setText(friend.nickName);
        holder.mVSexAge.setSexAndAgeFromString(friend.sex, friend.age);
        //设置描述
        holder.mTvDescription.setText(!TextUtils.isEmpty(friend.descr)
                ? friend.descr
                : "用户很懒，没有设置签名~");
        MemberViewUtils.bindMember(friend.respMember, holder.memberLabelView, holder.avatarView, holder.mTvNickName,"#444444");
    }

    /**
     * Null until a row has been tapped. After that it returns the entity from the last tap, which
     * is kept even when the data is replaced.
     */
    public RespMyContactList.FriendEntity getSelectedEntity() {
        return selectedEntity;
    }

    /**
     * 好友列表item
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.avatar)
        AvatarView avatarView;
        @Bind(R.id.tv_nick_name)
        TextView mTvNickName;
        @Bind(R.id.v_sex_age)
        SexAndAgeView mVSexAge;
        @Bind(R.id.tv_description)
        TextView mTvDescription;
        @Bind(R.id.cb)
        CheckBox mCb;
        @Bind(R.id.member)
        MemberLabelView memberLabelView;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
