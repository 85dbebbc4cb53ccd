// Stand-in for the IM SDK's chat room notification (not served by any registry): who did what to
// whom in a room.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChatRoomNotificationAttachment extends NotificationAttachment {
    private final String operatorNick;
    private final ArrayList<String> targetNicks;
    private final Map<String, Object> extension;

    public ChatRoomNotificationAttachment(NotificationType type, String operatorNick, ArrayList<String> targetNicks,
                                          Map<String, Object> extension) {
        super(type);
        this.operatorNick = operatorNick;
        this.targetNicks = targetNicks;
        this.extension = extension == null ? new HashMap<String, Object>() : extension;
    }

    public String getOperatorNick() {
        return operatorNick;
    }

    public ArrayList<String> getTargetNicks() {
        return targetNicks;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }
}
