package com.elnedex.yuebaobao.eventbus;

/**
 * 红包雨倒计时，time 为剩余时间
 */
public class EventTimerRedRain {
    /**
     * A long, so the remaining time is not limited to int range.
     */
    public long time;

    public EventTimerRedRain(long time) {
        this.time = time;
    }
}
