/*
 * Carries one scale flag, set through the constructor and publicly mutable.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * Desc: 设置 推荐界面放大 缩小
 */
public class EventRecommentScale {
    public EventRecommentScale(boolean isScale) {
        this.isScale = isScale;
    }

    public boolean isScale;
}
