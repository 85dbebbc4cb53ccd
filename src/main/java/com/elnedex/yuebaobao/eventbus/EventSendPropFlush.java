package com.elnedex.yuebaobao.eventbus;

/**
 * 送出道具后刷新该道具的剩余数量
 */
public class EventSendPropFlush {
    public String amId;
    /**
     * Integer, not int: the constructor accepts null as well as a count.
     */
    public Integer propNum;

    public EventSendPropFlush(String amId, Integer propNum) {
        this.amId = amId;
        this.propNum = propNum;
    }
}
