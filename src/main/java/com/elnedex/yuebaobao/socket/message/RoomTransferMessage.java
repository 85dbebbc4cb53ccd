/*
 * Carries a transfer between two rooms, with the from and to room names, identity ids and avatars.
 * Every field starts as an empty string, fromJson overwrites the fields from the data, and each
 * getter is marked @NotNull. buildJson always returns a new empty object, so none of these fields
 * is written out.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;

import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 房间转入、转出
 */
public final class RoomTransferMessage extends CustomAttachment {

    /**
     * fromRoomName : A房间
     * toRoomName : B房间
     * fromIdentityId : 传递人身份ID
     * toIdentityId : 被传递人身份ID
     */

    private String fromRoomName = "";
    private String toRoomName = "";
    private String fromIdentityId = "";
    private String toIdentityId = "";
    private String fromHeadImg = "";
    private String toHeadImg = "";

    public RoomTransferMessage() {
        // Passes type code 87 to the superclass.
        super(87);
    }

    @NotNull
    @Override
    protected JSONObject buildJson() {
        return new JSONObject();
    }

    @NotNull
    public final String getFromHeadImg() {
        return fromHeadImg;
    }

    @NotNull
    public final String getFromIdentityId() {
        return fromIdentityId;
    }

    @NotNull
    public final String getFromRoomName() {
        return fromRoomName;
    }

    @NotNull
    public final String getToHeadImg() {
        return toHeadImg;
    }

    @NotNull
    public final String getToIdentityId() {
        return toIdentityId;
    }

    @NotNull
    public final String getToRoomName() {
        return toRoomName;
    }

    @Override
    protected void fromJson(@Nullable JSONObject data) {
        // A null data object returns early and keeps the empty-string defaults.
        if (data == null) {
            return;
        }
        fromRoomName = data.getString("fromRoomName");
        toRoomName = data.getString("toRoomName");
        fromIdentityId = data.getString("fromIdentityId");
        toIdentityId = data.getString("toIdentityId");

        fromHeadImg = data.getString("fromHeadImg");
        toHeadImg = data.getString("toHeadImg");
    }
}
