/*
 * Carries a recharge request's type, amounts, ids and a currency type preset to "CNY", all as
 * strings.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqRecharge extends BaseReqEntity {
    /**
     * These are candidate codes for Option.type, varying by channel and by diamond and web
     * variants; nothing here checks that type holds one of them.
     */
    public static final String TYPE_ALIPAY = "aliDirect";
    public static final String TYPE_ALIPAY_DIAMOND = "aliDirectDiamond";
    public static final String TYPE_WECHAT = "weixin";
    public static final String TYPE_WECHAT_DIAMOND = "weixinDiamond";
    public static final String TYPE_WECHAT_DIAMOND_WEB = "weixinDiamondRechargeWeb";
    public static final String TYPE_WECHAT_WEB = "weixinRechargeWeb";


    public Option options = new Option();

    public static class Option {
        public String type;
        public String rechargeMoney;
        public String rechargeId;
        public String ownMoney;
        public String driverId;
        public String currencyType = "CNY";
    }
}
