/*
 * Result of making a dispatch order. All eight fields are strings, the count and price included.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespOrderDispatchMake {
    public String orderNum;
    public String totalPrice;
    public String times;
    public String orderId;
    public String serviceId;
    public String dispatchId;
    public String toUserId;
    public String roomId;
}
