/*
 * Carries one title name string from the constructor, stored without a null check.
 */
package com.elnedex.yuebaobao.eventbus;

public class EventNavChatRoomType {
    public String titleName;

    public EventNavChatRoomType(String titleName) {
        this.titleName = titleName;
    }
}
