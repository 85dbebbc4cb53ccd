package com.elnedex.yuebaobao.eventbus;

/**
 * 用户资料已更新
 */
public class EventUserInfoUpdate {
}
