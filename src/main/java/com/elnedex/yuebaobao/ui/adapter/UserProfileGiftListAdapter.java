/*
 * Lists a user's red packets or gifts in a RecyclerView, one row per RedPackageEntity, built on
 * SelectableListAdapter. createDataViewHolder inflates a row and returns a RedEnvelopeViewHolder
 * that ButterKnife fills. onBindViewHolder then writes the name, the count and the image into it.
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
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespUserDetail;

import java.util.List;

public class UserProfileGiftListAdapter extends SelectableListAdapter<RespUserDetail.RedPackageEntity, UserProfileGiftListAdapter.RedEnvelopeViewHolder> {

    public UserProfileGiftListAdapter(Context context, List<RespUserDetail.RedPackageEntity> dataList) {
        super(context, dataList);
    }

    @Override
    protected RedEnvelopeViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_other_profile_red_envelope, null);
        return new RedEnvelopeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RedEnvelopeViewHolder holder, int position) {
        RespUserDetail.RedPackageEntity giftEntity = getItem(position);
        if (!TextUtils.isEmpty(giftEntity.redPackageName)) {
            holder.mTvGiftName.setText(giftEntity.redPackageName);
        } else {
            holder.mTvGiftName.setText("自定义礼物");
        }
        holder.mTvOtherProfileEnvelopeCount.setText("x" + giftEntity.count);
        if (!TextUtils.isEmpty(giftEntity.image)) {
            // A non-empty image is resolved to its original-size URL and loaded with Glide,
            // showing the default avatar until the load finishes.
            String url = ImageUrlUtils.resolveImageUrl(giftEntity.image, ImageStyle.SIZE_ORIGINAL);
            GlideApp.with(holder.mTvProfileRedEnvelope)
                    .load(url)
                    .placeholder(AvatarCache.getDefaultAvatarResId())
                    .into(holder.mTvProfileRedEnvelope);
        } else {
            // Clearing first cancels any load still pending for a recycled row, so it cannot later
            // overwrite the built-in red-envelope icon set next.
            GlideApp.with(holder.mTvProfileRedEnvelope).clear(holder.mTvProfileRedEnvelope);
            holder.mTvProfileRedEnvelope.setImageResource(R.mipmap.icon_profile_red_envelope);
        }
    }

    static class RedEnvelopeViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_profile_red_envelope)
        ImageView mTvProfileRedEnvelope;
        @Bind(R.id.tv_gift_name)
        TextView mTvGiftName;
        @Bind(R.id.tv_score_name)
        TextView mTvScoreName;
        @Bind(R.id.tv_other_profile_envelope_count)
        TextView mTvOtherProfileEnvelopeCount;

        RedEnvelopeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
