/*
 * Holds one string, amId, that is null until assigned after construction.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * Desc: 使用道具
 */
public class EventPropUse {
    public EventPropUse() {
    }

    public String amId;
}
