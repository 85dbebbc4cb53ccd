/*
 * Request that accepts a text order, identified by an orderId and a serviceId.
 */
package com.elnedex.yuebaobao.net.bean.req;

// 接取文字单
public class ReqAcceptWriteOrder extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {
        public String orderId;
        public String serviceId;
    }
}
