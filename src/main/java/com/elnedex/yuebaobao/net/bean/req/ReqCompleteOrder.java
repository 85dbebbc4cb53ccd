/*
 * Request whose options carry only the order id string.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 完成订单接口
 *
 */
public class ReqCompleteOrder extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String orderId; // orderId
    }
}
