package com.elnedex.yuebaobao.eventbus;

/**
 * 功能：选择支付方式
 */

public class EventPayAccount {
    //0:微信 1:支付宝
    public String payAccount;
}
