package com.elnedex.yuebaobao.eventbus;

/**
 * Desc: 刷新 底部导航 情缘界面显示隐藏
 */
public class EventRequestAppInit {
    /**
     * Carries no data; receiving the type alone triggers the refresh.
     */
    public EventRequestAppInit() {
    }
}
