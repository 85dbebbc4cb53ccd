/*
 * Carries no data; it declares only the type and its no-argument constructor.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * Desc: 刷新个人信息
 */
public class EventRefreshAccount {
    public EventRefreshAccount() {
    }
}
