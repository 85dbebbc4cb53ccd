package com.elnedex.yuebaobao.im.msg.unread;

/**
 * Number of unread private messages over all chats.
 */
public class UnreadCount {

    private final int count;

    public UnreadCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
