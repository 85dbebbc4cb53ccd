/*
 * Shows a profile's gift entries as rows of image, name, diamond amount and count.
 * createDataViewHolder inflates item_other_profile_red_envelope, and the holder's constructor
 * fills its fields through ButterKnife. onBindViewHolder then fills one row from the item at that
 * position, falling back to a fixed name and a bundled icon when the item gives none.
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
import com.elnedex.yuebaobao.net.bean.resp.RespOtherProfile;

import java.util.List;

public class OtherProfileGiftListAdapter extends SelectableListAdapter<RespOtherProfile.RedPackageEntity, OtherProfileGiftListAdapter.RedEnvelopeViewHolder> {

    public OtherProfileGiftListAdapter(Context context, List<RespOtherProfile.RedPackageEntity> itemList) {
        super(context, itemList);
    }

    @Override
    protected RedEnvelopeViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null root leaves the layout's root layout_ attributes unapplied.
        View view = View.inflate(context, R.layout.item_other_profile_red_envelope, null);
        return new RedEnvelopeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RedEnvelopeViewHolder holder, int position) {
        RespOtherProfile.RedPackageEntity item = getItem(position);
        // TextUtils.isEmpty treats null and "" alike, so both get the fixed custom gift label.
        if (!TextUtils.isEmpty(item.redPackageName)) {
            holder.mTvGiftName.setText(item.redPackageName);
        } else {
            holder.mTvGiftName.setText("自定义礼物");
        }
        // Amounts and counts are concatenated as given: red_package_money 50 and count 3 show
        // "50钻" and "x3".
        holder.mTvScoreName.setText(item.red_package_money + "钻");
        holder.mTvOtherProfileEnvelopeCount.setText("x" + item.count);
        if (!TextUtils.isEmpty(item.image)) {
            // The request is tied to the row's ImageView and shows the default avatar resource
            // while loading. A later bind on the same view replaces an earlier request.
            GlideApp.with(holder.mTvProfileRedEnvelope)
                    .load(ImageUrlUtils.resolveImageUrl(item.image, ImageStyle.SIZE_ORIGINAL))
                    .placeholder(AvatarCache.getDefaultAvatarResId())
                    .into(holder.mTvProfileRedEnvelope);
        } else {
            // Items without an image get the bundled red envelope icon instead of a network load.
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

        RedEnvelopeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
