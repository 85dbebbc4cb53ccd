package com.elnedex.yuebaobao.eventbus;

/**
 * Description: 移除已有的一对一、多人聊天
 */
public class EventAVChatDestroy {
}
