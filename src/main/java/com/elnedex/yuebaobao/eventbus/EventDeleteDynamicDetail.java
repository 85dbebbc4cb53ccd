/*
 * Event payload carrying a dynamicId string, which is null until assigned.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * Description: 删除动态
 */
public class EventDeleteDynamicDetail {
    public String dynamicId;
}
