package com.elnedex.yuebaobao.eventbus;

/**
 * 发起提现
 */
public class EventWithdraw {
}
