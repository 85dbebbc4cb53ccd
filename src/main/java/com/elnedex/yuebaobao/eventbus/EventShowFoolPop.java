package com.elnedex.yuebaobao.eventbus;

/**
 * 弹出愚人节活动弹窗
 */
public class EventShowFoolPop {
}
