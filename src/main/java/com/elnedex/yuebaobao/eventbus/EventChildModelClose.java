package com.elnedex.yuebaobao.eventbus;

/**
 * Description: 儿童模式
 */
public class EventChildModelClose {
}
