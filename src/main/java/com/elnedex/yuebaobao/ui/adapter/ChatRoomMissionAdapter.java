/*
 * Binds chat-room daily mission entries into a multi-type recycler list whose view types come from
 * the ItemTypeProvider passed in. Only rows of view type 1 are filled. Those rows show an optional
 * gift image with its background and exp icons, an exp label, progress as number/amount, a
 * completion mark when the two are equal, and a stage label. Rows of any other type keep their
 * inflated layout as it is.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.model.ChatRoomDailyMissionListEntity;
import com.elnedex.yuebaobao.ui.adapter.ItemAdapterBase.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.ItemTypeProvider;
import com.elnedex.yuebaobao.ui.adapter.ViewHolder;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class ChatRoomMissionAdapter extends BaseRecyclerAdapter<ChatRoomDailyMissionListEntity> {

    public ChatRoomMissionAdapter(Context context, List<ChatRoomDailyMissionListEntity> items,
                                  ItemTypeProvider<ChatRoomDailyMissionListEntity> itemTypeProvider) {
        super(context, items, itemTypeProvider);
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, ChatRoomDailyMissionListEntity entity) {
        if (viewType == 1) {
            // A null or empty gift URL hides the background and exp icons and makes the gift image
            // invisible while it still takes up space.
            boolean visible = !TextUtils.isEmpty(entity.giftUrl);
            holder.setVisible(R.id.bgIv, visible);
            holder.setVisible(R.id.expIv, visible);
            if (visible) {
                GlideApp.with(getContext())
                        .load(ImageUrlUtils.resolveImageUrl(entity.giftUrl, ImageStyle.SIZE_ORIGINAL))
                        .placeholder(AvatarCache.getDefaultAvatarResId())
                        .into((ImageView) holder.getView(R.id.giftIv));
                holder.setVisibility(R.id.giftIv, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.giftIv, View.INVISIBLE);
            }

            holder.setText(R.id.expTv, "+" + entity.exp);
            holder.setText(R.id.numTv, entity.number + "/" + entity.amount);
            // Completion needs exact equality, so a number above amount shows no mark.
            if (entity.number == entity.amount) {
                holder.setVisibility(R.id.completeIv, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.completeIv, View.GONE);
            }
            // The stage number is position / 2 + 1 with integer division, so positions 0 and 1
            // both give 第1关 and position 4 gives 第3关.
            holder.setText(R.id.footerTv, "第" + (position / 2 + 1) + "关");
        }
    }
}
