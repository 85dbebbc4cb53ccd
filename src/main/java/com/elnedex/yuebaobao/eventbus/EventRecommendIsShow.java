/*
 * Holds one show flag, false until a sender sets it.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * Desc: 推荐页面是否显示事件
 */
public class EventRecommendIsShow {
    public boolean isShow;
}
