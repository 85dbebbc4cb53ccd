/*
 * Bundles a chat-room open result with its chat-room config in one object.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class OpenRoomQuicklyBean {
    public RespChatRoomOpen openValue;
    public RespChatRoomConfig config;
}
