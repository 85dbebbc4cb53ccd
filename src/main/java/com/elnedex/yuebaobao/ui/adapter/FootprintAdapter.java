/*
 * Shows visitor avatars for a footprint list. The first visitor appears sharp, later visitors are
 * blurred, and when the show count is above three an extra trailing cell shows a count badge.
 * Every cell gets the shared VipClickListener instance. setShowCount does not notify the adapter,
 * so a new count changes the item count and badge only after the next refresh.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.net.bean.resp.OpenMemberInfo;
import com.elnedex.yuebaobao.ui.view.CircleImageView;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class FootprintAdapter extends RecyclerView.Adapter<FootprintAdapter.FootprintViewHolder> {

    /**
     * Controls whether a trailing badge cell exists (only above 3) and the number it shows.
     */
    private int showCount;
    @NotNull
    private List<? extends OpenMemberInfo.SeeMyFootPrintListBean> dataList;

    public final void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public FootprintAdapter(@NotNull List<? extends OpenMemberInfo.SeeMyFootPrintListBean> list) {
        this.dataList = list;
    }

    @Override
    public int getItemCount() {
        if (dataList == null || dataList.isEmpty()) {
            return 0;
        } else {
            // With 5 visitors, showCount 2 gives 5 cells; showCount 12 gives 6 cells, and the
            // sixth is the badge.
            if (showCount <= 3) {
                return dataList.size();
            } else {
                return dataList.size() + 1;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NotNull FootprintViewHolder holder, int position) {
        // Every cell, including the badge, gets the same listener regardless of its data.
        holder.itemView.setOnClickListener(VipClickListener.instance);

        // Position 0 always loads the first visitor unblurred at the 200 size style; when a badge
        // exists there are at least two cells, so position 0 is never the badge.
        if (position == 0) {
            GlideApp.with(holder.getAvatarView())
                    .load(ImageUrlUtils.resolveImageUrl(dataList.get(position).headImg, ImageStyle.SIZE_200))
                    .into(holder.getAvatarView());
            // Clears the text because a recycled holder may still carry a badge number.
            holder.getCountView().setText("");

        } else {

            // This is the extra trailing cell, which has no matching entry, so dataList is not
            // read for it.
            if (position == getItemCount() - 1 && showCount > 3) {
                if (showCount > 0) {
                    holder.itemView.setVisibility(View.VISIBLE);
                    GlideApp.with(holder.getAvatarView())
                            .load(Integer.valueOf(R.mipmap.bg_browsing_count))
                            .into(holder.getAvatarView());
                    int count = showCount;
                    String countString = String.valueOf(count);
                    // Counts above 99 show as "99+": 150 becomes "99+", while 42 stays "42".
                    if (count > 99) {
                        countString = "99+";
                    }

                    holder.getCountView().setText(countString);
                } else {
                    holder.itemView.setVisibility(View.GONE);
                }
            } else {
                // Remaining visitors load at the 100 size style with a blur of radius 50 and
                // sampling 1.
                GlideApp.with(holder.getAvatarView())
                        .load(ImageUrlUtils.resolveImageUrl(dataList.get(position).headImg, ImageStyle.SIZE_100))
                        .transform(new BlurTransformation(50, 1))
                        .into(holder.getAvatarView());
                // Clears any badge text left over from recycling.
                holder.getCountView().setText("");
            }
        }
    }

    @Override
    @NotNull
    public FootprintViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item_browsing_history, parent, false);
        return new FootprintViewHolder(view);
    }

    /**
     * Holds the avatar and count views looked up once when the row is created.
     */
    public static final class FootprintViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private CircleImageView avatarView;
        @NotNull
        private TextView countView;

        public FootprintViewHolder(@NotNull View itemView) {
            super(itemView);
            View avatar = itemView.findViewById(R.id.iv_avatar);
            this.avatarView = (CircleImageView) avatar;
            View countText = itemView.findViewById(R.id.tv_browsing_count);
            this.countView = (TextView) countText;
        }

        @NotNull
        public final CircleImageView getAvatarView() {
            return avatarView;
        }

        @NotNull
        public final TextView getCountView() {
            return countView;
        }
    }
}
