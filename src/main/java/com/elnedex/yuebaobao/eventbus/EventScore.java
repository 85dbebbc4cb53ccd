package com.elnedex.yuebaobao.eventbus;

/**
 * 积分变化，刷新积分显示
 */
public class EventScore {
}
