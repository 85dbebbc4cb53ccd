/*
 * Carries one sub-tab index, stored from the constructor in a public field.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * Describe：带有2级tab的主tab切换，可用于去推荐tab等操作
 */

public class EventMainSubTab {
    public int mSubTab;

    public EventMainSubTab(int subtab) {
        mSubTab = subtab;
    }
}
