package com.elnedex.yuebaobao.eventbus;

import com.elnedex.yuebaobao.model.SystemNoticeMsgEntity;

/**
 * 系统通知消息，msgType 为通知类型
 */
public class EventSystemNoticeMsg {
    /**
     * Both fields start null; subscribers get whatever the sender set.
     */
    public String msgType;
    public SystemNoticeMsgEntity msgEntity;
}
