/*
 * Pairs a page position with a show flag, both set by the single constructor and publicly mutable.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * Describe：显示页面红点
 */

public class EventPagerRedDot {

    /**
     * 显示第几个page的红点
     */
    public int position;

    public boolean isShow;

    public EventPagerRedDot(int position, boolean isShow) {
        this.position = position;
        this.isShow = isShow;
    }
}
