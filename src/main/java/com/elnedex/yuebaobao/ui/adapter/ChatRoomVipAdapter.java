/*
 * Lists VIP packages with a name, a day count, a gift image, a gift name and a diamond price, and
 * highlights one row. The selection starts at row 0. setSelectedPosition moves the highlight by
 * refreshing both the old and the new row, and convert reapplies it on each bind.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.model.ChatRoomVipEntity;
import com.elnedex.yuebaobao.ui.adapter.ItemAdapterBase.CommonRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.ItemAdapterBase.CommonViewHolder;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class ChatRoomVipAdapter extends CommonRecyclerAdapter<ChatRoomVipEntity> {

    /**
     * Starts at 0, so the first package shows as selected before any call to setSelectedPosition.
     */
    private int selectedPosition = 0;

    public ChatRoomVipAdapter(Context context, List<ChatRoomVipEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    public void setSelectedPosition(int position) {
        int lastPosition = selectedPosition;
        this.selectedPosition = position;

        // Both rows are refreshed so the old one loses its highlight; when the position is
        // unchanged, the same row is simply notified twice.
        notifyItemChanged(lastPosition);
        notifyItemChanged(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void convert(CommonViewHolder holder, int i, int position, ChatRoomVipEntity entity) {

        holder.setText(R.id.nameTv, entity.name);
        // For example, day 30 renders as "(30天)", using the Chinese character for day.
        holder.setText(R.id.dayTv, "(" + entity.day + "天" + ")");

        // The gift image is requested at original size through the shared URL resolver, and Glide
        // loads it into the row's ImageView.
        GlideApp.with(getContext()).load(ImageUrlUtils.resolveImageUrl(entity.giftUrl, ImageStyle.SIZE_ORIGINAL)).into((ImageView) holder.getView(R.id.img));
        holder.setText(R.id.giftNameTv, entity.giftName);
        // The price is followed by the Chinese word for diamonds, so 100 renders as "100钻石".
        holder.setText(R.id.giftPriceTv, entity.price + "钻石");
        // Each bind sets the root's selected state, which keeps recycled rows from carrying a
        // stale highlight.
        holder.getView(R.id.root).setSelected(selectedPosition == position);
    }
}
