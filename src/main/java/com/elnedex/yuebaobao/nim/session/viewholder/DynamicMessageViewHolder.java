/*
 * Shows a message announcing a posted dynamic as a full-width card with a thumbnail, caption and
 * relative time, chosen by the attachment's dynamicType. Each bind saves a local browse record,
 * and tapping the card outside selection mode saves a click record and posts EventClickDynamic on
 * the default EventBus. All views are looked up in bindData, so initViews does nothing.
 */
package com.elnedex.yuebaobao.nim.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.eventbus.EventClickDynamic;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.socket.message.DynamicMessage;
import com.elnedex.yuebaobao.ui.widget.RoundRectImageView;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.TimeUtils;

import org.greenrobot.eventbus.EventBus;

public class DynamicMessageViewHolder extends BaseMessageViewHolder {

    @Override
    protected void bindData() {

        // Views are looked up on every bind instead of being cached in initViews.
        ConstraintLayout rootView = findViewById(R.id.rootview);
        RoundRectImageView imageView = findViewById(R.id.iv_dynamic);
        TextView tvContent = findViewById(R.id.tv_dynamic_content);
        TextView tvTime = findViewById(R.id.tv_dynamic_time);
        ImageView ivVideo = findViewById(R.id.iv_dynamic_video);

        DynamicMessage attachment = (DynamicMessage) message.getAttachment();

        if (attachment instanceof DynamicMessage) {
            // The browse record is saved on every bind, so the same card scrolled back into view
            // is recorded again.
            UserApi.saveBehaviorLocally("聊天页面", null, "浏览动态", "", attachment.fromId, attachment.time);
        }

        tvTime.setText(TimeUtils.formatRelativeTime(
                attachment.dynamicId,
                System.currentTimeMillis()));

        // bindData runs after the base updateTime, so the time view always shows this fixed
        // caption and stays visible regardless of the adapter's time marking.
        timeView.setText("发布了动态");
        timeView.setVisibility(View.VISIBLE);

        // The video badge is hidden first and turned back on only in the video branch, so a
        // recycled card never keeps it.
        ivVideo.setVisibility(View.GONE);

        // Type "0" shows pictures, "1" voice, "2" video and "13" text. Each uses the attachment
        // image at SIZE_200 when present, and otherwise a type-specific fallback (the default
        // avatar, or a voice or text icon). Unknown types get the default avatar and a generic
        // caption.
        if ("0".equals(attachment.dynamicType)) {    //图片
            tvContent.setText(TextUtils.isEmpty(attachment.title) ? "发布了图片" : attachment.title);

            GlideApp.with(imageView)
                    .load(
                            TextUtils.isEmpty(attachment.image) ? AvatarCache.getDefaultAvatarResId()
                                    : ImageUrlUtils.resolveImageUrl(attachment.image, ImageStyle.SIZE_200)
                    ).into(imageView);

        } else if ("1".equals(attachment.dynamicType)) { //语音
            tvContent.setText(TextUtils.isEmpty(attachment.title) ? "发布了语音" : attachment.title);

            GlideApp.with(imageView)
                    .load(
                            TextUtils.isEmpty(attachment.image) ? R.mipmap.ic_dynamic_audio
                                    : ImageUrlUtils.resolveImageUrl(attachment.image, ImageStyle.SIZE_200)
                    ).into(imageView);
        } else if ("2".equals(attachment.dynamicType)) {  //视频
            GlideApp.with(imageView)
                    .load(
                            TextUtils.isEmpty(attachment.image) ? AvatarCache.getDefaultAvatarResId()
                                    : ImageUrlUtils.resolveImageUrl(attachment.image, ImageStyle.SIZE_200)
                    ).into(imageView);
            tvContent.setText(TextUtils.isEmpty(attachment.title) ? "发布了视频" : attachment.title);

            ivVideo.setVisibility(View.VISIBLE);

        } else if ("13".equals(attachment.dynamicType)) {   //文字
            GlideApp.with(imageView)
                    .load(
                            TextUtils.isEmpty(attachment.image) ? R.mipmap.ic_dynamic_text
                                    : ImageUrlUtils.resolveImageUrl(attachment.image, ImageStyle.SIZE_200)
                    ).into(imageView);

            // Unlike the other branches, the text type shows the title as is, so an empty title
            // leaves the caption empty.
            tvContent.setText(attachment.title);

        } else {
            GlideApp.with(imageView)
                    .load(
                            TextUtils.isEmpty(attachment.image) ? AvatarCache.getDefaultAvatarResId()
                                    : ImageUrlUtils.resolveImageUrl(attachment.image, ImageStyle.SIZE_200)
                    ).into(imageView);
            tvContent.setText("发布了新动态");
        }

        // The click listener reads the attachment captured at bind time, and in selection mode it
        // does nothing.
        rootView.setOnClickListener((View v) -> {
            if (selected) {
                return;
            }
            UserApi.saveBehaviorLocally("聊天页面", null, "点击动态", "", attachment.fromId, attachment.time);
            EventBus.getDefault().post(new EventClickDynamic());
        });

    }

    @Override
    protected boolean isFullWidthContent() {
        // Full width makes the base hide the avatar and nickname and centre the card without a
        // bubble background.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_msg_dynamic;
    }

    @Override
    protected void initViews() {
    }

}
