/*
 * Pairs an integer money amount with a way string; both are stored as given, and a null way is
 * kept.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * Desc: 首冲点击支付
 */
public class EventFirstRechargePayClick {
    public EventFirstRechargePayClick(int money, String way) {
        this.money = money;
        this.way = way;
    }

    public int money;
    public String way;
}
