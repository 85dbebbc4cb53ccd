/*
 * Carries one room id, stored unchecked from the constructor and publicly mutable.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * Describe：进入聊天室事件
 */

public class EventEnterChatroom {


    public EventEnterChatroom(String roomId) {
        this.roomId = roomId;
    }

    public String roomId;
}
