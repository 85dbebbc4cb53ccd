/*
 * Shows a history of diamond red-envelope gifts, one row per DiamondGiftListBean, inflated from
 * item_mine_gift_detail. bindGiftItem takes the bean from getItem(posInData) and fills the icon,
 * the time and source, a signed diamond amount, a clickable nickname and the gift name. The
 * wording depends on whether isSend marks the row as sent.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.im.common.util.time.TimeFormatter;
import com.elnedex.yuebaobao.net.bean.resp.RespDiamondGiftList;
import com.elnedex.yuebaobao.ui.view.RichTextView;
import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class MineRedGiftListAdapter extends BaseRecyclerAdapter<RespDiamondGiftList.DiamondGiftListBean> {
    public MineRedGiftListAdapter(Context context, List<RespDiamondGiftList.DiamondGiftListBean> tupleList) {
        super(context, tupleList);
    }

    @Override
    protected int getDataViewType(int position) {
        return 0;
    }

    @Override
    protected int[] getFullSpanTypes() {
        return new int[0];
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // getInflater comes from the base class, and this row layout is shared with
        // MineScoreGiftListAdapter.
        View view = getInflater().inflate(R.layout.item_mine_gift_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int posInData, int type) {
        bindGiftItem((ViewHolder) holder, posInData, type);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_head_view)
        RoundAngleImageView mIvHeadView;
        @Bind(R.id.tv_nick_name)
        RichTextView mTvNickName;
        @Bind(R.id.tv_gift_name)
        RichTextView mTvGiftName;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_score)
        TextView mTvScore;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    private void bindGiftItem(ViewHolder holder, int posInData, int type) {
        RespDiamondGiftList.DiamondGiftListBean bean = getItem(posInData);
        // Without an image URL the fixed red-envelope icon is shown. Otherwise the 100 size image
        // loads with the default avatar as placeholder.
        if (TextUtils.isEmpty(bean.image)) {
            holder.mIvHeadView.setImageResource(R.mipmap.icon_profile_red_envelope);
        } else {
            GlideApp.with(context)
                    .load(ImageUrlUtils.resolveImageUrl(bean.image, ImageStyle.SIZE_100))
                    .placeholder(AvatarCache.getDefaultAvatarResId())
                    .into(holder.mIvHeadView);
        }

        // The time text is the formatted timestamp, two spaces, then 来自 (from) followed by the
        // name AppUtils2 gives for redPackageType.
        holder.mTvTime.setText(TimeFormatter.format(bean.timestamp, false) + "  " + "来自" + AppUtils2.getChatTypeName(bean.redPackageType));
        String giftName = bean.redPackageName;
        String isSend = bean.isSend;
        String action = "";
        String from = "";
        // Only the exact string "1" counts as sent, giving a minus sign, the description color and
        // the words 送出 and 赠给. Any other value, null included, is treated as received, with a plus
        // sign and the theme color.
        if (TextUtils.equals(isSend, "1")) {
            holder.mTvScore.setText("-" + bean.redPackageMoney + " 钻石");
            holder.mTvScore.setTextColor(context.getResources().getColor(R.color.item_describe_text_color));
            action = "送出";
            from = "赠给";
        } else {
            holder.mTvScore.setText("+" + bean.redPackageMoney + " 钻石");
            holder.mTvScore.setTextColor(context.getResources().getColor(R.color.app_theme_color));
            action = "收到";
            from = "来自";
        }
        // The click span starts right after prefix and ends at the full text length, so it covers
        // just the nickname. With 赠给 the prefix is 3 characters, so a 4-character name spans 3 to
        // 7.
        String prefix = from + " ";
        holder.mTvNickName.setText(prefix + bean.nickName);
        holder.mTvNickName.applyClickSpan(prefix.length(), holder.mTvNickName.getText().length(), context.getResources().getColor(R.color.app_theme_color), 10);
        holder.mTvGiftName.setText(action + " " + "【" + giftName + "】");
    }


}
