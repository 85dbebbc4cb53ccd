/*
 * Event payload of a key and a String value. The Float constructor stores value.toString(), so
 * 0.5f arrives as "0.5", and a null Float throws NullPointerException.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * Description: 美颜
 */
public class EventBeautyChanged {
    public String key;
    public String value;

    public EventBeautyChanged(String key, String value) {
        this.key = key;
        this.value = value;
    }
    public EventBeautyChanged(String key, Float value) {
        this.key = key;
        this.value = value.toString();
    }
}
