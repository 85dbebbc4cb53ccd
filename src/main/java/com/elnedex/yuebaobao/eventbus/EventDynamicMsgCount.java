/*
 * Carries a count set by the constructor and a type field left at 0 unless assigned.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * TODO:动态消息回复数量
 */

public class EventDynamicMsgCount {

    public EventDynamicMsgCount(int count){
        this.count = count;
    }

    public int count;
    /**
     * 1：回复，2：系统通知，3：点赞
     */
    public int type;
}
