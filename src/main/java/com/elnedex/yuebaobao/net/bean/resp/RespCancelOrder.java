/*
 * Order cancellation result with the order id, its state and the reason.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespCancelOrder {

    /**
     * orderId : 123
     * orderState : 123
     * cancelReason : 订单取消原因
     */

    public String orderId;
    public String orderState;
    public String cancelReason;
}
