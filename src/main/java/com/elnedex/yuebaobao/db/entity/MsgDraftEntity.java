/*
 * Keeps one message draft: owner account, a user id, session type, text content, a message time, a
 * status code and a row id. Values pass through plain accessors with no checks.
 */
package com.elnedex.yuebaobao.db.entity;

public class MsgDraftEntity {
    private Long _id;

    private String account;
    private String userId;//用户ID
    /**
     * messageTime, sessionType and msgStatus are primitives starting at 0, so a draft that is
     * never given them reads as time 0, type 0 and status 0. Among the non-string fields, only _id
     * can be null.
     */
    private long messageTime;
    private int sessionType;//会话类型
    private String content;//内容
    private int msgStatus;

    public String getAccount() {
        return this.account;
    }

    public String getContent() {
        return this.content;
    }

    public long getMessageTime() {
        return this.messageTime;
    }

    public int getMsgStatus() {
        return this.msgStatus;
    }

    public int getSessionType() {
        return this.sessionType;
    }

    public String getUserId() {
        return this.userId;
    }

    public Long get_id() {
        return _id;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMessageTime(long messageTime) {
        this.messageTime = messageTime;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
