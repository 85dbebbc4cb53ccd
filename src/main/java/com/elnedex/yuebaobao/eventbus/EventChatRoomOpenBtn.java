package com.elnedex.yuebaobao.eventbus;

/**
 * Description: 打开底部按钮
 */
public class EventChatRoomOpenBtn {
}
