package com.elnedex.yuebaobao.eventbus;

/**
 * 已点歌曲总数
 */
public class EventSongListTotal {
    /**
     * Stored as passed; no check that the total is non-negative.
     */
    public int total;

    public EventSongListTotal(int total) {
        this.total = total;
    }
}
