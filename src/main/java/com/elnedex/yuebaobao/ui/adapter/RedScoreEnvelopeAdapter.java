/*
 * Shows RespOtherProfile.ScorePackageEntity items as list rows, each with a picture, a gift name,
 * a coin amount and a count. SelectableListAdapter supplies the list, the inflater, the context
 * and getItem. createDataViewHolder inflates a row, and the ViewHolder constructor binds its views
 * through ButterKnife. onBindViewHolder then fills them from the entry at that position. Blank
 * image or name fields fall back to a bundled icon or a fixed label.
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
import com.elnedex.yuebaobao.net.bean.resp.RespOtherProfile;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

/**
 * 金币红包适配器
 */

public class RedScoreEnvelopeAdapter extends SelectableListAdapter<RespOtherProfile.ScorePackageEntity, RedScoreEnvelopeAdapter.ViewHolder> {

    public RedScoreEnvelopeAdapter(Context context, List<RespOtherProfile.ScorePackageEntity> list) {
        super(context, list);
    }

    @Override
    protected RedScoreEnvelopeAdapter.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_other_profile_red_envelope, null, false);
        return new RedScoreEnvelopeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RedScoreEnvelopeAdapter.ViewHolder holder, int position) {
        RespOtherProfile.ScorePackageEntity scoreEntity = getItem(position);
        // Count and score are joined into text: count 3 shows x3, and score 50 shows 50金币.
        holder.mTvOtherProfileEnvelopeCount.setText("x" + scoreEntity.count);
        holder.mTvScoreName.setText(scoreEntity.score + "金币");
        // TextUtils.isEmpty treats null and the empty string alike, and either one leads to the
        // bundled envelope icon. Otherwise Glide loads the full-size resolved URL and shows the
        // default avatar until the image arrives. Both branches set the image, so a recycled row
        // gets its picture replaced either way.
        if (!TextUtils.isEmpty(scoreEntity.image)) {
            GlideApp.with(context).load(ImageUrlUtils.resolveUrl(scoreEntity.image, ImageStyle.SIZE_ORIGINAL)).placeholder(AvatarCache.getDefaultAvatarResId()).into(holder.mTvProfileRedEnvelope);
        } else {
            holder.mTvProfileRedEnvelope.setImageResource(R.mipmap.icon_profile_red_envelope);
        }
        // A null or empty name falls back to the fixed label 自定义礼物, which also overwrites the text
        // left by a recycled row.
        if (!TextUtils.isEmpty(scoreEntity.name)) {
            holder.mTvGiftName.setText(scoreEntity.name);
        } else {
            holder.mTvGiftName.setText("自定义礼物");
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_profile_red_envelope)
        ImageView mTvProfileRedEnvelope;
        @Bind(R.id.tv_gift_name)
        TextView mTvGiftName;
        @Bind(R.id.tv_score_name)
        TextView mTvScoreName;
        @Bind(R.id.tv_other_profile_envelope_count)
        TextView mTvOtherProfileEnvelopeCount;

        /**
         * Binding here, once per inflated row, leaves the four fields ready before any
         * onBindViewHolder call uses them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
