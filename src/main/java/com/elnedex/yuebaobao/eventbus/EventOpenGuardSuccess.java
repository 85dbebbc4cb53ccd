/*
 * Carries no data; it declares only the type and its no-argument constructor.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * Desc: 开通贵族成功之后刷新我的贵族和贵族界面
 */
public class EventOpenGuardSuccess {
    public EventOpenGuardSuccess() {
    }
}
