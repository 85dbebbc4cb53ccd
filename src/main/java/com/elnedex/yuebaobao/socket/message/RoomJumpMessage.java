/*
 * Incoming notice to move to another room, giving the room name, the target room id and an isJump
 * flag. It is only filled through fromJson, and buildJson returns null.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;

import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

/**
 * 房间跳转消息
 */
public class RoomJumpMessage extends CustomAttachment {

    public String roomName;
    public String toRoomId;
    public int isJump;

    public RoomJumpMessage() {
        super(1004);
    }

    @Override
    protected void fromJson(JSONObject data) {
        roomName = data.getString("roomName");
        toRoomId = data.getString("toRoomId");
        isJump = data.getInteger("isJump");
    }

    @Override
    protected JSONObject buildJson() {
        return null;
    }
}
