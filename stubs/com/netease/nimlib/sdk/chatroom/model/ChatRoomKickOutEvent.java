// Stand-in for the IM SDK's "removed from the chat room" event (not served by any registry).
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;
import java.util.Map;

public class ChatRoomKickOutEvent implements Serializable {
    private final String roomId;
    private final Map<String, Object> extension;

    public ChatRoomKickOutEvent(String roomId, Map<String, Object> extension) {
        this.roomId = roomId;
        this.extension = extension;
    }

    public String getRoomId() {
        return roomId;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }
}
