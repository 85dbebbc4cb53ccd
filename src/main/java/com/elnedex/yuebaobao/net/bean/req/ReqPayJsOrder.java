/*
 * Carries driver and order ids, an int order count and a currency defaulting to "CNY"; the two
 * constants are payment-channel codes kept outside Option.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqPayJsOrder extends BaseReqEntity {

    public static final String ALI_PAY = "aliDirectOneYuan";//支付宝
    public static final String WEIXIN_PAY = "weixinOneYuan";//微信支付


    public Option options = new Option();

    public static class Option {

        public String driverId;
        public String orderId;
        public int orderNum;
        public String currencyType = "CNY";
    }
}
