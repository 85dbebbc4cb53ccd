package com.elnedex.yuebaobao.eventbus;

/**
 * 余额（钻石、代金券）变化，刷新余额
 */
public class EventVoucher {
}
