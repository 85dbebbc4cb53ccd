package com.elnedex.yuebaobao.eventbus;

/**
 * 签到状态已改变
 */
public class EventSignState {
}
