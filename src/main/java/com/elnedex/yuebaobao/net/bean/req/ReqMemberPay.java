package com.elnedex.yuebaobao.net.bean.req;

public class ReqMemberPay extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {

        public String memberPriceId;        //会员Id
        public String toUser;               //用户Id
        /**
         * The channel is -1 for WeChat and -2 for Alipay. The currency is 0 for coins and 1 for
         * RMB.
         */
        public String driverId;           //支付渠道ID   -1::微信支付   -2::支付宝
        //支付币种   0代表美币   1代表人民币
        public String currencyType;
        /**
         * 是否自动续费
         * 0不自动  1 自动
         */
        public String autoRenew;

    }
}
