/*
 * Carries image and driver ids, an int payMoney and a currencyType, which, unlike the other pay
 * requests, has no default.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqPayDynamic extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String imageId;
        public String driverId;
        public int payMoney;
        public String currencyType;
    }
}
