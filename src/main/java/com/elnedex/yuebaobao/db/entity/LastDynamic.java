/*
 * Stores, for an account and user, the time of that user's newest post together with a row id. All
 * four fields are boxed or strings and start null.
 */
package com.elnedex.yuebaobao.db.entity;

public class LastDynamic {
    private Long _id;
    private String account;
    /**
     * This is boxed, so unboxing it when null throws NullPointerException.
     */
    private Long lastDynamicTime; //用户最新动态时间
    private String userId; // 用户id

    public String getAccount() {
        return this.account;
    }

    public Long getLastDynamicTime() {
        return this.lastDynamicTime;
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

    public void setLastDynamicTime(Long lastDynamicTime) {
        this.lastDynamicTime = lastDynamicTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
