/*
 * Event payload wrapping one RespChatRoomInCome entity, which is null until assigned.
 */
package com.elnedex.yuebaobao.eventbus;

import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;

public class EventChangeChatroom {
    public RespChatRoomInCome entity;
}
