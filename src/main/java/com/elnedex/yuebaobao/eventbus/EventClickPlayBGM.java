/*
 * Event payload wrapping the RecentSongsEntity passed to the constructor. The field stays public
 * and can be replaced later.
 */
package com.elnedex.yuebaobao.eventbus;

import com.elnedex.yuebaobao.db.entity.RecentSongsEntity;

/**
 * Description: 打开BGM。
 */
public class EventClickPlayBGM {
    public EventClickPlayBGM(RecentSongsEntity audioFile) {
        this.audioFile = audioFile;
    }

    public RecentSongsEntity audioFile;
}
