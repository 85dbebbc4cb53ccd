/*
 * Carries one integer money amount, set through the constructor and publicly mutable.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * Desc: 首冲 金额选择
 */
public class EventFirstRechargeItemClick {
    public EventFirstRechargeItemClick(int money) {
        this.money = money;
    }

    public int money;
}
