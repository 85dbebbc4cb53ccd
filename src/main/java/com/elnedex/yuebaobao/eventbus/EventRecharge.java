package com.elnedex.yuebaobao.eventbus;

/**
 * 功能：充值，提现
 */

public class EventRecharge {
    //1充值 2提现 3首充金额
    public int type;
}
