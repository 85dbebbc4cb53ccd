package com.elnedex.yuebaobao.eventbus;

/**
 * 本地歌曲选择状态：全选框与提交按钮
 */
public class EventSongsLocalStateRefresh {
    /**
     * Both flags are set only through the constructor; neither has a default.
     */
    public boolean submitTvEnable;
    public boolean allCbChecked;

    public EventSongsLocalStateRefresh(boolean submitTvEnable, boolean allCbChecked) {
        this.submitTvEnable = submitTvEnable;
        this.allCbChecked = allCbChecked;
    }
}
