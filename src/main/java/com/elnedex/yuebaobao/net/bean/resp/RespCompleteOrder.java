/*
 * Holds only the id of the completed order.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespCompleteOrder {
    public String orderId;
}
