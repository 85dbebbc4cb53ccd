/*
 * Carries no data, and the explicit no-argument constructor is its only member.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * Desc: 刷新消息中心界面
 */
public class EventFreshMsgCenter {
    public EventFreshMsgCenter() {
    }
}
