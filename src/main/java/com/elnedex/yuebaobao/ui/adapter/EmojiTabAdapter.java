/*
 * Draws a row of tabs from HTabEntity items, each a title with an optional icon and a red dot.
 * onBindViewHolder sets the title, and shows and sizes the icon when tabIcon is present. It
 * enlarges the title of the selected tab, and colours tabs whose name contains "会员" in
 * member_yellow while every other tab is white.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.model.HTabEntity;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class EmojiTabAdapter extends BaseDataAdapter<HTabEntity, EmojiTabAdapter.ViewHolder> {

    public EmojiTabAdapter(Context context, List<HTabEntity> items) {
        super(context, items);
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.view_send_gift_tab, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HTabEntity item = getItem(position);
        holder.mTvTabTitle.setText(item.tabName);

        // An empty or null tabIcon hides the icon view, so recycled rows do not keep another tab's
        // icon.
        if (!TextUtils.isEmpty(item.tabIcon)) {
            GlideApp.with(context)
                    .load(ImageUrlUtils.resolveUrl(item.tabIcon, ImageStyle.SIZE_ORIGINAL))
                    .placeholder(AvatarCache.getDefaultAvatarResId())
                    .into(holder.mIvSendGiftTabTag);

            // The icon's layout params are changed in place: a 5 dp left and 10 dp top margin, and
            // a 12 dp square. The cast requires the icon's parent in view_send_gift_tab to be a
            // RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mIvSendGiftTabTag.getLayoutParams();
            layoutParams.leftMargin = DensityUtils.dpToPx(context, 5);
            layoutParams.topMargin = DensityUtils.dpToPx(context, 10);
            layoutParams.width = layoutParams.height = DensityUtils.dpToPx(context, 12);
            holder.mIvSendGiftTabTag.setVisibility(View.VISIBLE);

            // A tab with an icon never shows the red dot. Without an icon, this method leaves the
            // dot's visibility as it was.
            holder.mRedDot.setVisibility(View.GONE);
        } else {
            holder.mIvSendGiftTabTag.setVisibility(View.GONE);
        }

        // setTextSize with one argument uses sp, so the selected tab is 15 sp against 12 sp for
        // the rest.
        if (item.select) {
            holder.mTvTabTitle.setTextSize(15);
        } else {
            holder.mTvTabTitle.setTextSize(12);
        }

        // tabName must be non-null, because contains would throw a NullPointerException here even
        // though setText above accepts null.
        if (item.tabName.contains("会员")) {
            holder.mTvTabTitle.setTextColor(ContextCompat.getColor(context, R.color.member_yellow));
        } else {
            holder.mTvTabTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_tab_title)
        TextView mTvTabTitle;
        @Bind(R.id.iv_send_gift_tab_tag)
        ImageView mIvSendGiftTabTag;
        @Bind(R.id.v_red_dot)
        View mRedDot;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
