/*
 * Shows a heart result message: the message text plus two avatars whose URLs come from the
 * leftHeadImg and rightHeadImg remote extension keys, each at SIZE_200 with the default avatar as
 * placeholder. Each bind and each tap on the root layout logs a behavior record with the sender's
 * account, and a tap opens HeartBeatDialog through the hosting activity's fragment manager.
 * onItemClick is left empty, so the root layout listener is the only tap handler set here.
 */
package com.elnedex.yuebaobao.nim.session.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.ImageLoader;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.widget.dialog.HeartBeatDialog;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.Map;

/**
 * 心动结果消息
 */
public class HeartEachOtherViewHolder extends BaseMessageViewHolder {

    private TextView contentText;
    private ConstraintLayout rootLayout;
    private ImageView leftAvatar;
    private ImageView rightAvatar;

    @Override
    protected void bindData() {

        // Logged on every bind, before the extension check, so it runs even when the extension map
        // is null.
        UserApi.saveBehaviorLocally("聊天页面", "",
                "浏览心动结果消息送礼物悬浮", "", message.getFromAccount());

        Map<String, Object> map = message.getRemoteExtension();
        // Without an extension map, the text and avatars are not set at all.
        if (map != null) {
            contentText.setText(message.getContent());

            String leftHeadImage =  (String) map.get("leftHeadImg");
            String rightHeadImage =  (String) map.get("rightHeadImg");

            ImageLoader.with(leftAvatar)
                    .load(ImageUrlUtils.resolveImageUrl(leftHeadImage, ImageStyle.SIZE_200))
                    .placeholder(AvatarCache.getDefaultAvatarResId())
                    .into(leftAvatar);

            ImageLoader.with(rightAvatar)
                    .load(ImageUrlUtils.resolveImageUrl(rightHeadImage, ImageStyle.SIZE_200))
                    .placeholder(AvatarCache.getDefaultAvatarResId())
                    .into(rightAvatar);
        }


        // A new listener is set on every bind, replacing the one from the previous message.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserApi.saveBehaviorLocally("聊天页面", "",
                        "点击心动结果消息送礼物悬浮", "", message.getFromAccount());
                new HeartBeatDialog().show(((BaseActivity) context).getSupportFragmentManager(), "HeartBeatDialog");
            }
        });

    }

    @Override
    protected void initViews() {
        leftAvatar = ((ImageView) findView(R.id.iv_left));
        rightAvatar = ((ImageView) findView(R.id.iv_right));

        contentText = ((TextView) findView(R.id.tv_text));
        rootLayout = ((ConstraintLayout) findView(R.id.rootview));


    }

    @Override
    protected void onItemClick() {

    }


    @Override
    protected int getLeftBgRes() {
        // Zero for both sides, as in HeartMessageViewHolder.
        return 0;
    }

    @Override
    protected int getRightBgRes() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_heart_each_other;
    }

    protected boolean hasBubbleBackground() {
        return true;
    }
}
