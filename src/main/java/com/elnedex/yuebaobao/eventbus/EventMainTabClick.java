/*
 * Carries one tab index in a final field, so after construction it can only be read.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * Describe：主tab切换事件通知
 */

public class EventMainTabClick {

    private final int tabIndex;

    public EventMainTabClick(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
