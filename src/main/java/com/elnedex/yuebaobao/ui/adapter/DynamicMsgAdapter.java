/*
 * Renders the list of dynamic-message notifications from RespDynamicMsg.MsgListBean items in two
 * row styles, chosen by each item's item type. convert sends type 0 to bindCommentOrReply and type
 * 1 to bindMsg, and each wraps the row view in a fresh holder whose fields ButterKnife fills. Both
 * binders load the avatar and cover picture with Glide and format the creation time as a
 * year-month-day string. Both also set the same two click targets: the avatar opens the poster's
 * profile by userId, and the whole row opens the dynamic's detail by dynamicId.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespDynamicMsg;
import com.elnedex.yuebaobao.ui.view.FixCircleImageView;
import com.elnedex.yuebaobao.ui.view.ImageLabelSpan;
import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.TimeUtils;

import java.util.List;

public class DynamicMsgAdapter extends BaseMultiItemQuickAdapter<RespDynamicMsg.MsgListBean, BaseViewHolder> {

    /**
     * Colour handed to every ImageLabelSpan built in bindMsg. It is parsed once per adapter rather
     * than once per row.
     */
    private int spanColor = Color.parseColor("#444444");

    public DynamicMsgAdapter(List<RespDynamicMsg.MsgListBean> data) {
        super(data);
        // The numbers 0 and 1 must match what MsgListBean.getItemType returns, because convert
        // switches on the same two values to pick the holder for each layout.
        addItemType(0, R.layout.item_comment_or_reply);
        addItemType(1, R.layout.item_dynamic_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespDynamicMsg.MsgListBean item) {
        int viewType = item.getItemType();
        // Any other item type matches no case and leaves the row unbound.
        switch (viewType) {
            case 0:
                // A new holder is built on every bind, so ButterKnife looks up the row's views
                // again each time a row is shown. Holders are not stored on the row.
                bindCommentOrReply(new CommentOrReplyViewHolder(helper.itemView), item);
                break;
            case 1:
                bindMsg(new MsgHolder(helper.itemView), item);
                break;
        }
    }

    private void bindCommentOrReply(CommentOrReplyViewHolder holder, final RespDynamicMsg.MsgListBean item) {
        // Avatar and cover both request SIZE_300 images; only the avatar gets the default avatar
        // placeholder.
        GlideApp.with(mContext)
                .load(ImageUrlUtils.resolveImageUrl(item.headImg, ImageStyle.SIZE_300))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(holder.mAvatar);

        GlideApp.with(mContext)
                .load(ImageUrlUtils.resolveImageUrl(item.coverPicture, ImageStyle.SIZE_300))
                .into(holder.mIvIconTransmit);

        holder.mTvNikename.setText(item.nickName);
        holder.mTvDesc.setText(item.dynamicContent);
        holder.mTvTime.setText(TimeUtils.formatDate(item.insdt, "yyyy年MM月dd日"));

        // Type "2" shows the content as it is. Every other type passes dynamicNickName together
        // with the content to buildReplySpannable and shows the styled result.
        if (TextUtils.equals(item.type, "2")) {
            holder.mTvContent.setText(item.content);
        } else {
            SpannableStringBuilder replySpannable =
                    ImageUrlUtils.buildReplySpannable(item.dynamicNickName, item.content);
            holder.mTvContent.setText(replySpannable);
        }

        // Listeners are set on every bind, so a recycled row always navigates for the item it now
        // shows. The detail call passes empty strings for its last two arguments.
        holder.mAvatar.setOnClickListener(v -> ActivityNavigator.openOtherProfile(mContext, item.userId));
        holder.itemView.setOnClickListener(v -> ActivityNavigator.openDynamicDetail(mContext, item.dynamicId, "", ""));
    }

    private void bindMsg(MsgHolder holder, final RespDynamicMsg.MsgListBean item) {
        // One dp value drives both the icon size and the span padding below. For example, if
        // dpToPx returns 22, the icon is (int)(22 × 1.2) = 26 px square and 22 is passed as the
        // span's padding.
        int drawablePadding = DensityUtils.dpToPx(mContext, 11);

        // 昵称
        holder.tvNick.setText(item.nickName);

        // 头像
        GlideApp.with(holder.avatarView)
                .load(ImageUrlUtils.resolveImageUrl(item.headImg, ImageStyle.SIZE_200))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(holder.avatarView);

        // 图片
        GlideApp.with(holder.ivImg)
                .load(ImageUrlUtils.resolveImageUrl(item.coverPicture, ImageStyle.SIZE_300))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(holder.ivImg);

        // type：1->点赞；2->评论；3->查看；4-打赏
        StringBuilder stringBuilder = new StringBuilder();
        // Zero means no icon. Types 3 and 13 set a label but keep zero, and a type not listed
        // leaves the label empty and the icon at zero.
        int actionIconResId = 0;
        if (TextUtils.equals(item.type, "1")) {
            stringBuilder.append("点赞了你的动态");
            actionIconResId = R.mipmap.ic_dynamic_praise_ok;
        } else if (TextUtils.equals(item.type, "2")) {
            stringBuilder.append("评论了你的动态");
            actionIconResId = R.mipmap.ic_dynamic_detail_comment;
        } else if (TextUtils.equals(item.type, "3")) {
            stringBuilder.append("送礼查看了你的动态照片");
        } else if (TextUtils.equals(item.type, "5")) {
            stringBuilder.append("送礼查看了你的动态照片");
            actionIconResId = R.mipmap.ic_dynamic_msg_gift;
        } else if (TextUtils.equals(item.type, "13")) {
            stringBuilder.append("送礼查看了你的动态照片");
        } else if (TextUtils.equals(item.type, "4")) {
            stringBuilder.append("打赏了你的动态");
            actionIconResId = R.mipmap.ic_dynamic_detail_flower;
        } else if (TextUtils.equals(item.type, "6")) {
            stringBuilder.append("挑战了你的领唱");
            actionIconResId = R.mipmap.ic_dynamic_msg_music;
        } else if (TextUtils.equals(item.type, "7")) {
            stringBuilder.append("转发了你的动态");
            actionIconResId = R.mipmap.ic_dynamic_msg_transmit;
        } else if (TextUtils.equals(item.type, "8")) {
            stringBuilder.append("回复了你的评论");
            actionIconResId = R.mipmap.ic_dynamic_msg_transmit;
        }

        holder.tvAction.setText(stringBuilder.toString());

        // A leading space is always present, even for null content, because the icon span below
        // covers index 0 to 1. That space is the character the icon sits on, so the real text is
        // not covered and the span range always fits inside the string.
        String dynamicContent = item.content;
        if (dynamicContent == null) {
            dynamicContent = " ";
        } else {
            dynamicContent = " " + dynamicContent;
        }

        // Without an icon the padded text is shown plain, so rows still line up by the leading
        // space.
        if (actionIconResId != 0) {
            Drawable drawable = mContext.getResources().getDrawable(actionIconResId);
            SpannableString spannableString = new SpannableString(dynamicContent);
            int width = (int) (drawablePadding * 1.2f);
            // Bounds must be set before the drawable goes into the span; the square of width ×
            // width makes the icon 1.2 times the padding value.
            drawable.setBounds(new Rect(0, 0, width, width));
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span on the single leading space. The two 0f
            // arguments are passed to ImageLabelSpan unchanged.
            spannableString.setSpan(new ImageLabelSpan(drawable, spanColor, drawablePadding, 0f, 0f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvDesc.setText(spannableString);
        } else {
            holder.tvDesc.setText(dynamicContent);
        }

        String insdt = TimeUtils.formatDate(item.insdt, "yyyy年MM月dd日");
        // 时间
        holder.tvTime.setText(insdt);

        // 去他人主页
        holder.avatarView.setOnClickListener(v -> ActivityNavigator.openOtherProfile(mContext, item.userId));

        // 去动态详情
        holder.itemView.setOnClickListener(v -> ActivityNavigator.openDynamicDetail(mContext, item.dynamicId, "", ""));
    }

    /**
     * Holder for the item_dynamic_msg layout (type 1): avatarView shows the sender's avatar and
     * ivImg the cover picture.
     */
    static class MsgHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.avatarView)
        ImageView avatarView;
        @Bind(R.id.tv_nick)
        TextView tvNick;
        @Bind(R.id.tv_action)
        TextView tvAction;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.iv_img)
        RoundAngleImageView ivImg;

        public MsgHolder(View view) {
            super(view);
            // Binding in the constructor means every field is set before bindMsg reads it.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for item_comment_or_reply (type 0). Its ids must all exist in that layout, or
     * construction fails inside ButterKnife.bind.
     */
    static class CommentOrReplyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.avatar)
        FixCircleImageView mAvatar;
        @Bind(R.id.tv_nikename)
        TextView mTvNikename;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.iv_icon_transmit)
        RoundAngleImageView mIvIconTransmit;
        @Bind(R.id.tv_desc)
        TextView mTvDesc;
        @Bind(R.id.v_content)
        ConstraintLayout mVContent;

        public CommentOrReplyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
