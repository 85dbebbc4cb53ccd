package com.elnedex.yuebaobao.eventbus;

/**
 * 实名认证已完成
 */
public class EventVeritified {
}
