package com.elnedex.yuebaobao.eventbus;

/**
 * 在聊天室中弹出充值
 */
public class EventShowChatRoomRecharge {
}
