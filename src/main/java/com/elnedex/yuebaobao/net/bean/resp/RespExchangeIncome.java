/*
 * Holds exchange totals: recharge amount, income and exchange income counts.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespExchangeIncome {
    /**
     * income : 3650
     * recharge : 50054
     */
//兑换声网费总额
    public int recharge;
//兑换声网收益
    public int income;
    public int exchangeIncome;
}
