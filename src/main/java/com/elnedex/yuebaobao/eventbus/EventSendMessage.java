package com.elnedex.yuebaobao.eventbus;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 发出了一条消息
 */
public class EventSendMessage {
    /**
     * There is no constructor, so this is null until assigned.
     */
    public IMMessage imMessage;
}
