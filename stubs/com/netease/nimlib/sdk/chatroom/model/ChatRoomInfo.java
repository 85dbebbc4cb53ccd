// Stand-in for the IM SDK's chat room details (not served by any registry).
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ChatRoomInfo implements Serializable {
    private final String roomId;
    private final int onlineUserCount;
    private final Map<String, Object> extension;

    public ChatRoomInfo(String roomId, int onlineUserCount, Map<String, Object> extension) {
        this.roomId = roomId;
        this.onlineUserCount = onlineUserCount;
        this.extension = extension == null ? new HashMap<String, Object>() : extension;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getOnlineUserCount() {
        return onlineUserCount;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }
}
