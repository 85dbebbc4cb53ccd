/*
 * Carries only an order id, held as a string.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqOrderDetail extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String orderId;
    }
}
