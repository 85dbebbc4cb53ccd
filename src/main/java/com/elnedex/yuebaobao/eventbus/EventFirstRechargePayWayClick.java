/*
 * Carries a single way string from the constructor, and a null value is stored unchanged.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * Desc: 首页 切换支付方式
 */
public class EventFirstRechargePayWayClick {
    public EventFirstRechargePayWayClick(String way) {
        this.way = way;
    }

    public String way;
}
