/*
 * Request carrying the income amount to exchange as an int, which is 0 if unset.
 */
package com.elnedex.yuebaobao.net.bean.req;

/** 收益兑换钻石(会送出 %20 - 30 - 40 的手续费) */
public class ReqExchangeDiamondIncome extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public int exchangeIncome; //  兑换多少收益
    }
}
