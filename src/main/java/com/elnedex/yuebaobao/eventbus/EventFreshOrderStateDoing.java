/*
 * Holds an order id and an agree type, both strings and null until assigned.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * TODO:刷新订单进行中
 */

public class EventFreshOrderStateDoing {

    public String orderId;
    public String agreeType;//2  1

}
