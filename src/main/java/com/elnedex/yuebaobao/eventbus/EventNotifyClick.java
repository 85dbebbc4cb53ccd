/*
 * Holds a push event type and push content, both strings and null until assigned.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * TODO:点击通知栏通知事件
 */

public class EventNotifyClick {
    public String pushEventType;
    public String pushContent;//通知内容

}
