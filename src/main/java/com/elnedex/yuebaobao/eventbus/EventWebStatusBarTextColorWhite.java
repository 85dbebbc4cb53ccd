package com.elnedex.yuebaobao.eventbus;

/**
 * 网页要求状态栏文字为白色
 */
public class EventWebStatusBarTextColorWhite {
    /**
     * Stored as passed; there is no default value apart from the constructor argument.
     */
    public boolean isWhite;

    public EventWebStatusBarTextColorWhite(boolean isWhite) {
        this.isWhite = isWhite;
    }
}
