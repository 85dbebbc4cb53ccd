package com.elnedex.yuebaobao.nim.session.helper;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.yuebaobao.im.AppContext;
import com.elnedex.yuebaobao.user.cache.UserInfoCache;

/**
 * Text of notification messages ("someone joined" and the like).
 */
public class MsgTextHelper {

    /**
     * A notification is worded by its type. Any other message gives its content, or the empty
     * string when it has none.
     */
    public static String buildText(IMMessage message, String sessionId) {
        MsgAttachment attachment = message.getAttachment();
        if (attachment instanceof NotificationAttachment) {
            return getNotificationText(sessionId, message.getFromAccount(), (NotificationAttachment) attachment);
        }
        return message.getContent() == null ? "" : message.getContent();
    }

    /**
     * Only the listed chat room types are worded; any other type gets the notification
     * placeholder. An info update names nobody.
     */
    public static String getNotificationText(String sessionId, String fromAccount, NotificationAttachment attachment) {
        String who = nameOf(fromAccount);
        switch (attachment.getType()) {
            case ChatRoomMemberIn:
                return who + " 进入了房间";
            case ChatRoomMemberExit:
                return who + " 离开了房间";
            case ChatRoomMemberKicked:
                return who + " 被移出了房间";
            case ChatRoomManagerAdd:
                return who + " 成为了管理员";
            case ChatRoomManagerRemove:
                return who + " 不再是管理员";
            case ChatRoomInfoUpdated:
                return "房间信息已更新";
            default:
                return "[通知]";
        }
    }

    /**
     * A null or empty account gives an empty name, so the line starts with the space before the
     * verb. The current account is "you". Anyone else gets the cached display name, or the account
     * id when that is empty.
     */
    private static String nameOf(String account) {
        if (TextUtils.isEmpty(account)) {
            return "";
        }
        if (account.equals(AppContext.getAccount())) {
            return "你";
        }
        String name = UserInfoCache.getInstance().getDisplayName(account);
        return TextUtils.isEmpty(name) ? account : name;
    }
}
