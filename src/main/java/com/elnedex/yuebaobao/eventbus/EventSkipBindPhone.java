package com.elnedex.yuebaobao.eventbus;

/**
 * 跳过绑定手机
 */
public class EventSkipBindPhone {
}
