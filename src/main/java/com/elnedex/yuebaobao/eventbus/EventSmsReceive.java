package com.elnedex.yuebaobao.eventbus;

/**
 * 收到短信验证码
 */
public class EventSmsReceive {
    /**
     * Stored as passed; no trimming or format check happens here.
     */
    public String sms;

    public EventSmsReceive(String sms) {
        this.sms = sms;
    }
}
