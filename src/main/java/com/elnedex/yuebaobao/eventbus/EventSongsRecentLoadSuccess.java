package com.elnedex.yuebaobao.eventbus;

/**
 * 最近播放歌曲加载完成，num 为数量
 */
public class EventSongsRecentLoadSuccess {
    /**
     * The count is stored as passed, with no range check.
     */
    public int num;

    public EventSongsRecentLoadSuccess(int num) {
        this.num = num;
    }
}
