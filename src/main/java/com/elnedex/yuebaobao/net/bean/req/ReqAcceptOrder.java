/*
 * Request that names the order to accept by its orderId.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqAcceptOrder extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {
        public String orderId;
    }
}
