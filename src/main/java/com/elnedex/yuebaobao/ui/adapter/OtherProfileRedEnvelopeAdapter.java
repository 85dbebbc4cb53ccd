/*
 * Fills rows of profile gift entries from RespOtherProfile.RedPackageEntity items, using the same
 * layout and fallbacks as OtherProfileGiftListAdapter. createDataViewHolder inflates the row, and
 * the ViewHolder constructor binds its views through ButterKnife. onBindViewHolder then writes the
 * count, the diamond amount, the image and the name, in that order.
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

public class OtherProfileRedEnvelopeAdapter extends SelectableListAdapter<RespOtherProfile.RedPackageEntity, OtherProfileRedEnvelopeAdapter.ViewHolder> {

    public OtherProfileRedEnvelopeAdapter(Context context, List<RespOtherProfile.RedPackageEntity> itemList) {
        super(context, itemList);
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from getInflater(), inflated with a null parent and attachToRoot
        // set to false.
        View contentView = getInflater().inflate(R.layout.item_other_profile_red_envelope, null, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RespOtherProfile.RedPackageEntity item = getItem(position);
        // Values are not formatted: count 2 and money 20 appear as "x2" and "20钻".
        holder.mTvOtherProfileEnvelopeCount.setText("x" + item.count);
        holder.mTvScoreName.setText(item.red_package_money + "钻");

        if(!TextUtils.isEmpty(item.image)) {
            // Unlike the gift list, Glide is scoped to the adapter's context and the URL goes
            // through ImageUrlUtils.resolveUrl. The default avatar resource shows while loading.
            GlideApp.with(context)
            .load(ImageUrlUtils.resolveUrl(item.image, ImageStyle.SIZE_ORIGINAL))
            .placeholder(AvatarCache.getDefaultAvatarResId())
            .into(holder.mTvProfileRedEnvelope);
        } else {
            holder.mTvProfileRedEnvelope.setImageResource(R.mipmap.icon_profile_red_envelope);
        }
        // A null or empty name falls back to the fixed custom gift label.
        if (!TextUtils.isEmpty(item.redPackageName)) {
            holder.mTvGiftName.setText(item.redPackageName);
        } else {
            holder.mTvGiftName.setText("自定义礼物");
        }
    }

    /**
     * Fields are package-private so the binder in this package can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_profile_red_envelope)
        ImageView mTvProfileRedEnvelope;
        @Bind(R.id.tv_gift_name)
        TextView mTvGiftName;
        @Bind(R.id.tv_score_name)
        TextView mTvScoreName;
        @Bind(R.id.tv_other_profile_envelope_count)
        TextView mTvOtherProfileEnvelopeCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
