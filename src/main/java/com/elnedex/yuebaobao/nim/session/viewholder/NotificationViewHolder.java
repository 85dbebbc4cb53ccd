/*
 * Shows a notification-style message as a single text line with emoji and clickable links. The
 * text comes from the message content. When that is empty it comes from the "content" key of the
 * remote extension, or a fixed placeholder when the extension is null or empty.
 */
package com.elnedex.yuebaobao.nim.session.viewholder;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.nim.session.emoji.EmojiUtil;

import java.util.Map;

public class NotificationViewHolder extends BaseMessageViewHolder {
    protected TextView labelView;

    @Override
    protected boolean isShowHeadImage() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nim_message_item_notification;
    }

    @Override
    protected void bindData() {
        String text;
        if (TextUtils.isEmpty(message.getContent())) {
            Map<String, Object> remoteExtension = message.getRemoteExtension();
            if (remoteExtension != null
                    && !remoteExtension.isEmpty()) {
                // If the extension exists but lacks "content", text is null and that null is
                // passed on to EmojiUtil.
                text = (String) remoteExtension.get("content");
            } else {
                text = "未知通知提醒";
            }
        } else {
            text = message.getContent();
        }
        renderText(text);
    }

    @Override
    protected void initViews() {
        labelView = (TextView) itemView.findViewById(R.id.message_item_notification_label);
    }

    private void renderText(String text) {
        EmojiUtil.setEmojiText(context, labelView, text, 0);
        // LinkMovementMethod makes link spans in the label respond to taps.
        labelView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
