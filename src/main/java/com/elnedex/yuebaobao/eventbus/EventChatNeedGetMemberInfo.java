/*
 * Event payload carrying a single userId, which is set by the constructor and stays mutable.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * Description: 从IM服务器上获取用户信息
 */
public class EventChatNeedGetMemberInfo {
    public EventChatNeedGetMemberInfo(String userId) {
        this.userId = userId;
    }

    public String userId;
}
