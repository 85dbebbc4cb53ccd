/*
 * Carries a service order id, a driver id, an int payMoney and an isOpenMember flag, with
 * currencyType preset to "CNY". The four PAY_ constants name payment channels; Option has no field
 * for a channel, so none of them is set through options.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqPayOrder extends BaseReqEntity {

    public static final String PAY_ALIPAY = "aliDirectService";//支付宝
    public static final String PAY_RECHARGE = "recharge";//钱包
    public static final String PAY_WECHAT = "weixinService";//微信支付
    public static final String PAY_WECHAT_WEB = "weixinServiceWeb";//微信支付
    public Option options = new Option();

    public static class Option {

        /**
         * 服务订单id
         */
        public String serviceOrderId;

        /**
         * 服务代表id
         */
        public String driverId;
        /**
         * 应付总价
         */
        public int payMoney;

        /**
         * 全天代表示开通钻石会员
         */
        public String isOpenMember;

        public String currencyType = "CNY";
    }
}
