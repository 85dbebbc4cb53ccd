/*
 * Event payload carrying a member and a name; both fields default to null.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * Description: @某人
 */
public class EventAtUser {
    public String member;
    public String name;
}
