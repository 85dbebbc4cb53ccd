/*
 * Event payload carrying only a prop id, which is null until assigned.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * Description: 背包点击变灰
 */
public class EventBackPackDot {
    public String propId;
}
