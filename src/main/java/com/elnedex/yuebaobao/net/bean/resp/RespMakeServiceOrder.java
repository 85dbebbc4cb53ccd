/*
 * Holds the result of placing a service order: the new order id, service and target user ids, and
 * a diamond count.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.io.Serializable;

/**
 * 响应：下单
 */
public class RespMakeServiceOrder implements Serializable {

    public String orderId;
    public String serviceId;
    public String toUserId;
    /**
     * 可抵铜豆数
     */
    public int diamond;
}
