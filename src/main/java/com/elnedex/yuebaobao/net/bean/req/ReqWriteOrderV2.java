/*
 * Holds an int order count with service, price and tag ids and sex; isFast is a string rather than
 * a boolean.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqWriteOrderV2 extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public int orderNum;
        public String serviceId;
        public String sex;
        public String serviceTagId;
        /**
         * 是否为急单
         */
        public String isFast;
        public String servicePriceId;
    }
}
