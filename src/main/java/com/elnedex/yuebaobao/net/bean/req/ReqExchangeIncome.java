/*
 * Request holding one int income amount to exchange.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqExchangeIncome  extends BaseReqEntity{
    public Option options = new Option();

    public static class Option {
        public int exchangeIncome; //  兑换多少收益
    }
}
