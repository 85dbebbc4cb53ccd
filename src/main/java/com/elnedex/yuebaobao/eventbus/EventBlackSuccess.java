/*
 * Event payload whose only field, isBlack, is a String set by the constructor.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * Description: 拉黑成功,通知其他页面
 */
public class EventBlackSuccess {
    public String isBlack;

    public EventBlackSuccess(String isBlack) {
        this.isBlack = isBlack;
    }
}
