package com.elnedex.yuebaobao.eventbus;

/**
 * 弹出发送弹幕，price 为礼物价格
 */
public class EventShowSendDamaku {
    /**
     * Stays 0 when the sender does not set it.
     */
    public int price;
}
