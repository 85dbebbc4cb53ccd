package com.elnedex.yuebaobao.db.entity;

/**
 * 账号 account 在会话 sessionId 中未读礼物消息的状态（表 UnreadGiftMsgEntity）
 */
public class UnreadGiftMsgEntity {
    /**
     * The id is a primitive long, so an unset id reads 0 rather than null. This differs from the
     * Long ids in the other entities.
     */
    private long _id;
    private String account;
    private String sessionId;
    /**
     * unreadStatus is a free string with no check on its value.
     */
    private String unreadStatus;

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUnreadStatus() {
        return unreadStatus;
    }

    public void setUnreadStatus(String unreadStatus) {
        this.unreadStatus = unreadStatus;
    }
}
