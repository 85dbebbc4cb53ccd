/*
 * Event payload with a single String field, finish, which defaults to null.
 */
package com.elnedex.yuebaobao.eventbus;

public class EventCloseBgm {
    public String finish;
}
