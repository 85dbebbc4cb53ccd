/*
 * Holds three int money totals: overall, weekly and daily cost.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespAnonymousGuard {

    public int totalMoney;
    public int weekCostMoney;
    public int dayCostMoney;

}
