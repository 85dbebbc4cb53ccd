package com.elnedex.yuebaobao.eventbus;

/**
 * 闪屏图片及其点击跳转
 */
public class EventSplashImage {
    /**
     * There is no constructor: all three fields start null.
     */
    public String url;
    public String type;
    public String content;
}
