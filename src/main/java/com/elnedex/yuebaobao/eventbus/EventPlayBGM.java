/*
 * Holds one recent-songs database entity, null until a sender assigns it.
 */
package com.elnedex.yuebaobao.eventbus;

import com.elnedex.yuebaobao.db.entity.RecentSongsEntity;

/**
 * Describe：播放本地歌曲
 */

public class EventPlayBGM {
    public RecentSongsEntity audioFile;
}
