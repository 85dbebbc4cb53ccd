/*
 * Shows a list of chat rooms, each row with the manager's head image, an online count, the room
 * name and a type label image. The base adapter calls createDataViewHolder to inflate
 * item_chatroom_end_recommend and wrap it in a ViewHolder, whose constructor binds the five views.
 * It then calls bindDataViewHolder for each position to fill those views from the list item. Every
 * position reports view type 0, so one holder type serves the whole list.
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
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomList;
import com.elnedex.yuebaobao.ui.view.ImageTextView;
import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;
import com.elnedex.yuebaobao.ui.view.square_view.SquareRelativeLayout;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class ChatRoomEndAdapter extends BaseRecyclerAdapter<RespChatRoomList.ChatRoomListEntity> {

    public ChatRoomEndAdapter(Context context, List<RespChatRoomList.ChatRoomListEntity> chatroomRecommendList) {
        super(context, chatroomRecommendList);
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        // The cast relies on createDataViewHolder returning a ViewHolder for every data view type.
        bindItem((ViewHolder) holder, position, viewType);
    }

    private void bindItem(ViewHolder holder, int position, int viewType) {
        final RespChatRoomList.ChatRoomListEntity item = getItem(position);

        GlideApp
                .with(context)
                .load(ImageUrlUtils.resolveImageUrl(item.managerHeadImg, ImageStyle.SIZE_300))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(holder.mIvRoomCover);
        // String concatenation turns an onLineUser of 120 into 热度:120, and a null value prints as
        // null.
        holder.mTvOnlineCount.setText("热度:" + item.onLineUser);
        holder.mTvNickName.setText(item.roomName);
        GlideApp.with(context).load(ImageUrlUtils.resolveImageUrl(item.typeImage, ImageStyle.SIZE_ORIGINAL)).into(holder.mTvCharroomLabel);
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Because the parent is null, the inflater does not apply the layout params declared on
        // the item root.
        View view = getInflater().inflate(R.layout.item_chatroom_end_recommend, null, false);
        return new ViewHolder(view);
    }

    @Override
    protected int getDataViewType(int position) {
        return 0;
    }

    @Override
    protected int[] getFullSpanTypes() {
        // An empty array means no view type is given full span.
        return new int[0];
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.layout_chat_room_enter_round)
        SquareRelativeLayout mLayoutChatRoomEnterRound;
        @Bind(R.id.iv_room_cover)
        RoundAngleImageView mIvRoomCover;
        @Bind(R.id.tv_nick_name)
        TextView mTvNickName;
        @Bind(R.id.tv_charroom_label)
        ImageView mTvCharroomLabel;
        @Bind(R.id.tv_online_count)
        ImageTextView mTvOnlineCount;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
