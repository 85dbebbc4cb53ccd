/*
 * Carries no data, and its explicit no-argument constructor is the only member.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * Desc: 贵族状态改变事件
 */
public class EventNobilityStatus {
    public EventNobilityStatus() {
    }
}
