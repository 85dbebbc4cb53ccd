/*
 * Event payload holding a message and a name. Both are set by the constructor and stay public and
 * mutable.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * Description: 消息滚动条播
 */
public class EventAppendMessage {
    public String message;
    public String name;

    public EventAppendMessage(String message, String name) {
        this.message = message;
        this.name = name;
    }
}
