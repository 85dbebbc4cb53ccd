/*
 * Holds an order price and a service id, both as strings.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqVoucherCheck extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String orderPrice;
        public String serviceId;
    }
}
