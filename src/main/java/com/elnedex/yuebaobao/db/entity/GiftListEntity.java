/*
 * Stores one gift list record linked to a user and a room, with a type, content text, an insert
 * time and a row id.
 */
package com.elnedex.yuebaobao.db.entity;

public class GiftListEntity {
    private Long _id;
    private Long insertTime;
    /**
     * The four strings start empty rather than null, while _id and insertTime start null. The
     * setters accept null, which replaces that empty default.
     */
    private String type = "";
    private String userId = "";
    private String roomId = "";
    private String content = "";

    public String getContent() {
        return this.content;
    }

    public Long getInsertTime() {
        return this.insertTime;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public String getType() {
        return this.type;
    }

    public String getUserId() {
        return this.userId;
    }

    public Long get_id() {
        return _id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setInsertTime(Long insertTime) {
        this.insertTime = insertTime;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
