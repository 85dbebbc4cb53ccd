/*
 * Renders a notification message as text that MsgTextHelper builds from the message and its
 * session id, displayed through EmojiUtil with links enabled. Subclasses can replace the text by
 * overriding getNotificationText.
 */
package com.elnedex.yuebaobao.nim.session.viewholder;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.yuebaobao.nim.session.emoji.EmojiUtil;
import com.elnedex.yuebaobao.nim.session.helper.MsgTextHelper;

/**
 * 通知消息（使用{@link MsgTextHelper#buildText(IMMessage, String)}）
 */
public class NotificationViewHolder2 extends BaseMessageViewHolder {

    protected TextView labelText;

    @Override
    protected int getLayoutId() {
        return R.layout.nim_message_item_notification;
    }

    protected boolean hasBubbleBackground() {
        return true;
    }

    @Override
    protected void bindData() {
        renderText(getNotificationText());
    }

    @Override
    protected void initViews() {
        labelText = (TextView)itemView.findViewById(R.id.message_item_notification_label);
    }

    private void renderText(String text) {
        EmojiUtil.displayWithLinks(context, labelText, text, 0);
        // Without LinkMovementMethod, the link spans in the text would not respond to taps.
        labelText.setMovementMethod(LinkMovementMethod.getInstance());
    }
    protected String getNotificationText() {
        return MsgTextHelper.buildText(message, message.getSessionId());
    }

}
