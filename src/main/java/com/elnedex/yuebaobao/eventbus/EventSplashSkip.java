package com.elnedex.yuebaobao.eventbus;

/**
 * 点击闪屏后的跳转
 */
public class EventSplashSkip {
    public String type;
    public String content;

    /**
     * type and content are stored together exactly as given.
     */
    public EventSplashSkip(String type, String content) {
        this.type = type;
        this.content = content;
    }
}
