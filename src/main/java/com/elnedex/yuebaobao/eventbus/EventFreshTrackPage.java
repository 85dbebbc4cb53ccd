/*
 * Carries no data; it declares only its type and an explicit no-argument constructor.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * Desc: 发起通用埋点统计
 */
public class EventFreshTrackPage {
    public EventFreshTrackPage() {
    }
}
