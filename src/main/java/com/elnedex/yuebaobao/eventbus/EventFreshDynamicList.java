/*
 * Holds a source page string and an item count that defaults to 0.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * 功能：动态数据更新
 */

public class EventFreshDynamicList {

    //上一页的位置
    public String fromPage;
    public int itemCount;
}
