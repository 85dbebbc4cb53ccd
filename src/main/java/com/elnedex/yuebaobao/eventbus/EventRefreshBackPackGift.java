/*
 * Holds one prop id string, null until assigned, and declares no constructor.
 */
package com.elnedex.yuebaobao.eventbus;

public class EventRefreshBackPackGift {
    public String propId;
}
