package com.elnedex.yuebaobao.eventbus;

/**
 * TODO:语音好友聊天室接收魅力值事件
 */

public class EventFriendsChatroomCharm {

    /**
     * 收到魅力值的人的UserId
     */
    public String toUserId;
    /**
     * 数值
     */
    public int charm;
}
