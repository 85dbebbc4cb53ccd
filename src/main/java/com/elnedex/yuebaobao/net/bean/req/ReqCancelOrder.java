/*
 * Request that cancels a paid order, giving its id and a reason.
 */
package com.elnedex.yuebaobao.net.bean.req;

// 取消付费订单
public class ReqCancelOrder extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {
        public String orderId;
        public String reason;
    }
}
