package com.elnedex.yuebaobao.eventbus;

/**
 * Description: 显示房间任务
 */
public class EventChatRoomTaskShow {
}
