/*
 * Carries no data, and only an explicit no-argument constructor is declared.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * Desc: 首次登录更新自定义背景
 */
public class EventQueryCustomBackgrounds {
    public EventQueryCustomBackgrounds() {
    }
}
