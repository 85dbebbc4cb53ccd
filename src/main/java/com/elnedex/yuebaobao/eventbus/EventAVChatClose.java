package com.elnedex.yuebaobao.eventbus;

/**
 * Description: 关闭一对一获多对多聊天
 */
public class EventAVChatClose {
}
