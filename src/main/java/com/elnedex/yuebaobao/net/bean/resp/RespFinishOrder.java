/*
 * Response holder carrying a single order id string.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespFinishOrder {

    public String orderId;
}
