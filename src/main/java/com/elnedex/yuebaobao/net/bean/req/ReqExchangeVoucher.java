/*
 * Request carrying a single exchange code string in its options.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqExchangeVoucher  extends BaseReqEntity{
    public Option options = new Option();

    public static class Option {
        //兑换码
        public String exchangeCode;
    }
}
