/*
 * Carries no data, and only an explicit no-argument constructor is declared.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * Desc: 刷新
 */
public class EventRefreshAppInit {
    public EventRefreshAppInit() {
    }
}
