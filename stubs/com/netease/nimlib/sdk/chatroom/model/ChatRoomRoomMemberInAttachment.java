// Stand-in for the IM SDK's "member entered the chat room" notification (not served by any
// registry).
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.constant.NotificationType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class ChatRoomRoomMemberInAttachment extends ChatRoomNotificationAttachment {
    public ChatRoomRoomMemberInAttachment(String nick, Map<String, Object> extension) {
        super(NotificationType.ChatRoomMemberIn, nick, new ArrayList<>(Collections.singletonList(nick)), extension);
    }
}
