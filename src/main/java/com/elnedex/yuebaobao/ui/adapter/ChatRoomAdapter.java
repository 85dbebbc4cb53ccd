/*
 * Shows recommended chat rooms as one item type with no full-span rows. createDataViewHolder
 * inflates each row and wraps it in a ChatRoomViewHolder that caches the child views.
 * bindDataViewHolder casts the holder back to that type and fills it with the room name, online
 * user count, the manager's avatar, a room type label image and an animated living icon. The
 * context, inflater and getItem used here come from BaseRecyclerAdapter.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomRecommend;
import com.elnedex.yuebaobao.ui.view.ImageTextView;
import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class ChatRoomAdapter extends BaseRecyclerAdapter<RespChatRoomRecommend.ChatRoomInfo> {

    public ChatRoomAdapter(Context context, List<RespChatRoomRecommend.ChatRoomInfo> dataList) {
        super(context, dataList);
    }

    @Override
    protected int[] getFullSpanTypes() {
        // An empty array means no view type is laid out across the full span.
        return new int[0];
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, int itemViewType) {
        RespChatRoomRecommend.ChatRoomInfo item = getItem(position);

        ChatRoomViewHolder viewHolder = (ChatRoomViewHolder) holder;
        viewHolder.nameView.setText(item.roomName);
        // Concatenating with an empty string turns the online user count into text, so setText
        // receives a CharSequence.
        viewHolder.hotView.setText(item.onLineUser + "");
        // The cover loads the manager's head image at the 200 size style and shows the default
        // avatar placeholder until it arrives.
        GlideApp.with(context).load(ImageUrlUtils.resolveImageUrl(item.managerHeadImg, ImageStyle.SIZE_200)).placeholder(AvatarCache.getDefaultAvatarResId()).into(viewHolder.coverImage);
        // The label goes through resolveUrl at original size, not resolveImageUrl, and has no
        // placeholder.
        GlideApp.with(viewHolder.labelImage).load(ImageUrlUtils.resolveUrl(item.typeImage,ImageStyle.SIZE_ORIGINAL)).into(viewHolder.labelImage);
        // The living icon loads as a GIF (asGif), unlike the other images.
        GlideApp.with(viewHolder.livingIcon).asGif().load(R.mipmap.ic_dynamic_living).into(viewHolder.livingIcon);
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_other_profile_live_recommend, parent, false);
        return new ChatRoomViewHolder(view);
    }

    @Override
    protected int getDataViewType(int position) {
        // Every position reports type 0, which matches the single layout created in
        // createDataViewHolder.
        return 0;
    }

    /**
     * Looks up the row's child views once at creation, so binding does not search the view tree
     * again.
     */
    static class ChatRoomViewHolder extends RecyclerView.ViewHolder {

        private RoundAngleImageView coverImage;
        private ImageView livingIcon;
        private TextView nameView;
        private ImageTextView hotView;
        private ImageView labelImage;

        public ChatRoomViewHolder(View itemView) {
            super(itemView);
            coverImage = (RoundAngleImageView) itemView.findViewById(R.id.iv_icon);
            livingIcon = (ImageView) itemView.findViewById(R.id.iv_living);
            hotView = (ImageTextView) itemView.findViewById(R.id.itv_hot);
            nameView = (TextView) itemView.findViewById(R.id.tv_nick);
            labelImage = (ImageView) itemView.findViewById(R.id.tv_charroom_label);
        }
    }

}
