package com.elnedex.yuebaobao.eventbus;

/**
 * 发起音视频通话，callType 为通话类型的值
 */
public class EventCall {
    /**
     * Set once in the constructor and never changed afterwards.
     */
    private final int callType;

    public EventCall(int callType) {
        this.callType = callType;
    }

    public int getCallType() {
        return callType;
    }
}
