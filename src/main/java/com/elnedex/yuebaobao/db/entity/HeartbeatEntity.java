package com.elnedex.yuebaobao.db.entity;

/**
 * 心动记录：会话 sessionId 中对用户 userId 的心动状态（表 HeartbeatEntity）
 */
public class HeartbeatEntity {
    /**
     * The id is a boxed Long, so it reads null until set. Unboxing it before then throws
     * NullPointerException.
     */
    private Long _id;
    private String sessionId;
    private String userId;
    /**
     * status and heartStatus are free strings with no enum or check here. Any text, empty or null
     * is kept as given.
     */
    private String status;
    private String heartStatus;

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHeartStatus() {
        return heartStatus;
    }

    public void setHeartStatus(String heartStatus) {
        this.heartStatus = heartStatus;
    }
}
