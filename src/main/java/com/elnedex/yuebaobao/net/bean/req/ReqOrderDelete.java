/*
 * Carries only the id of the order, as a string.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 删除订单
 */
public class ReqOrderDelete extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String orderId;
    }
}
