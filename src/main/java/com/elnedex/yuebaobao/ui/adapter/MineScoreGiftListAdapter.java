/*
 * Shows a history of coin gifts, one row per ScoreGiftListBean, in the same item_mine_gift_detail
 * layout as the red-envelope list. bindScoreItem reads the bean through getItem(posInData) and
 * fills the icon, the time and source, a signed coin amount, a clickable nickname and the gift
 * name. The wording depends on whether isSend equals "1".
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
import com.elnedex.yuebaobao.net.bean.resp.RespScorGiftList;
import com.elnedex.yuebaobao.ui.view.RichTextView;
import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class MineScoreGiftListAdapter extends BaseRecyclerAdapter<RespScorGiftList.ScoreGiftListBean> {
    public MineScoreGiftListAdapter(Context context, List<RespScorGiftList.ScoreGiftListBean> tupleList) {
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
        View view = getInflater().inflate(R.layout.item_mine_gift_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int posInData, int type) {
        bindScoreItem((ViewHolder) holder, posInData, type);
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


    private void bindScoreItem(ViewHolder holder, int posInData, int type) {
        RespScorGiftList.ScoreGiftListBean bean = getItem(posInData);
        // An empty image falls back to the red-envelope icon. Otherwise the 100 size URL loads
        // with the default avatar as placeholder.
        if (TextUtils.isEmpty(bean.image)) {
            holder.mIvHeadView.setImageResource(R.mipmap.icon_profile_red_envelope);
        } else {
            GlideApp.with(context)
                    .load(ImageUrlUtils.resolveImageUrl(bean.image, ImageStyle.SIZE_100))
                    .placeholder(AvatarCache.getDefaultAvatarResId())
                    .into(holder.mIvHeadView);
        }

        // The source name after 来自 comes from bean.type.
        holder.mTvTime.setText(TimeFormatter.format(bean.timestamp, false) + "  " + "来自" + AppUtils2.getChatTypeName(bean.type));
        String giftName = bean.name;
        String isSend = bean.isSend;
        String action = "";
        String from = "";
        // Exactly "1" means sent, giving a minus sign, the description color, 送出 and 赠给. Any other
        // value, null included, means received. The amount has two spaces after the sign and 金币
        // (coins) directly after the number.
        if (TextUtils.equals(isSend, "1")) {
            holder.mTvScore.setText("-  " + bean.score + "金币");
            holder.mTvScore.setTextColor(context.getResources().getColor(R.color.item_describe_text_color));
            action = "送出";
            from = "赠给";
        } else {
            holder.mTvScore.setText("+  " + bean.score + "金币");
            holder.mTvScore.setTextColor(context.getResources().getColor(R.color.app_theme_color));
            action = "收到";
            from = "来自";
        }
        holder.mTvNickName.setText(from + " " + bean.nickName);
        // The click span runs from just past the separator space to the end of the nickname. An
        // empty or null nickname gives an empty span: from 来自 the start is 3 and the end is 3,
        // while a 4-character name gives 3 to 7.
        holder.mTvNickName.applyClickSpan(from.length() + 1, TextUtils.isEmpty(bean.nickName) ? from.length() + 1 : from.length() + 1 + bean.nickName.length(), context.getResources().getColor(R.color.app_theme_color), 12);
        // Unlike the red-envelope list, no space separates the action from the bracketed gift
        // name.
        holder.mTvGiftName.setText(action + "【" + giftName + "】");
    }


}
