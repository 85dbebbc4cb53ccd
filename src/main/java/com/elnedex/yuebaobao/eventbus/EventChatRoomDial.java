/*
 * Event payload wrapping one chat room activity result, which is null until assigned.
 */
package com.elnedex.yuebaobao.eventbus;

import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomActivityResult;

/**
 * Description: 通知拨盘
 */
public class EventChatRoomDial {
    public RespChatRoomActivityResult result;
}
