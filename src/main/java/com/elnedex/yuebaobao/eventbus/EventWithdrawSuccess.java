package com.elnedex.yuebaobao.eventbus;

/**
 * 提现成功
 */
public class EventWithdrawSuccess {
}
