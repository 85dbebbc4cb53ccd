package com.elnedex.yuebaobao.eventbus;

/**
 * 功能：Main关闭
 */

public class EventMainClose {
}
