/*
 * Event payload with a single int type field, which defaults to 0.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * Description: 消费。
 */
public class EventConsume {
    public int type;
}
