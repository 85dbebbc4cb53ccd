/*
 * Event payload with a type and a success flag. The constructor takes the type first and the flag
 * second, the reverse of the field order.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * Description: 完美验证返回
 */
public class EventCaptchaCallBack {

    public boolean isSuccess;
    public String type;

    public EventCaptchaCallBack(String type, boolean isSuccess) {
        this.type = type;
        this.isSuccess = isSuccess;
    }
}
