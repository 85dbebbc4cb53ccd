package com.elnedex.yuebaobao.nim.session.helper;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.yuebaobao.socket.message2.GiftMsg;
import com.elnedex.yuebaobao.socket.message2.RoomInfoMsg;
import com.elnedex.yuebaobao.socket.message2.UserCardMsg;
import com.elnedex.yuebaobao.socket.message2.ScoreGiftMsg;

/**
 * One-line preview of a message.
 */
public class MessageContentHelper {

    /**
     * Never returns null. A text or tip with no content gives the empty string, and any type not
     * listed gets the generic placeholder.
     */
    public static String getContent(IMMessage message) {
        switch (message.getMsgType()) {
            case text:
            case tip:
                return message.getContent() == null ? "" : message.getContent();
            case image:
                return "[图片]";
            case audio:
                return "[语音]";
            case video:
                return "[视频]";
            case notification:
                // Only a NotificationAttachment can be put into words. Any other notification gets
                // the notification placeholder.
                if (message.getAttachment() instanceof NotificationAttachment) {
                    return MsgTextHelper.getNotificationText(message.getSessionId(), message.getFromAccount(),
                            (NotificationAttachment) message.getAttachment());
                }
                return "[通知]";
            case custom:
                // Both gift attachment kinds share one placeholder. Other custom attachments get
                // the generic one.
                if (message.getAttachment() instanceof GiftMsg || message.getAttachment() instanceof ScoreGiftMsg) {
                    return "[礼物]";
                }
                return "[消息]";
            default:
                return "[消息]";
        }
    }

    /**
     * A card's own words for the recent chats lists, as its chat row shows it (null: the list's own).
     */
    public static String getAttachmentDigest(MsgAttachment attachment) {
        if (attachment instanceof UserCardMsg) {
            return "[名片]" + ((UserCardMsg) attachment).getName();
        } else if (attachment instanceof RoomInfoMsg) {
            String name = ((RoomInfoMsg) attachment).getRoomName();
            // A missing room name leaves only the prefix.
            return "[聊天室邀请]" + (name == null ? "" : name);
        }
        return null;
    }
}
