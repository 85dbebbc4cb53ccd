/*
 * Attachment of type 89 that exposes a room's introduce, roomName, announcement and message text
 * through read-only getters. buildJson sends an empty object, so these values arrive only through
 * fromJson, which copies each one from the key of the same name.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

import org.jetbrains.annotations.NotNull;

public final class RoomInfoMessage extends CustomAttachment {

    /**
     * The fields start as empty strings, so the getters return text even before fromJson has run.
     */
    @NotNull
    private String introduce = "";
    @NotNull
    private String roomName = "";
    @NotNull
    private String announcement = "";
    @NotNull
    private String message = "";


    public RoomInfoMessage() {
        super(89);
    }

    @Override
    @NotNull
    protected JSONObject buildJson() {
        return new JSONObject();
    }

    @NotNull
    public final String getMessage() {
        return this.message;
    }

    @NotNull
    public final String getRoomName() {
        return this.roomName;
    }

    @NotNull
    public final String getAnnouncement() {
        return this.announcement;
    }

    @NotNull
    public final String getIntroduce() {
        return this.introduce;
    }

    @Override
    protected void fromJson(@NotNull JSONObject data) {
        // One temporary str is reused for all four reads. Each read replaces the field's earlier
        // value with the payload's value for that key.
        String str = data.getString("introduce");
        this.introduce = str;
        str = data.getString("roomName");
        this.roomName = str;
        str = data.getString("announcement");
        this.announcement = str;
        str = data.getString("message");
        this.message = str;
    }
}
