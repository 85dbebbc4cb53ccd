/*
 * Holds one integer footY, which stays 0 until a sender assigns it after construction.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * Desc: 传递 游戏一次测量数据
 */
public class EventMeasureGameSeatLayout {
    public EventMeasureGameSeatLayout() {
    }

    public int footY;
}
