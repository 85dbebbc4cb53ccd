/*
 * Holds one mute flag that stays false until a sender sets it.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * 功能：聊天室禁言
 */

public class EventMuteChatRoom {
    public boolean muteChatRoom;
}
