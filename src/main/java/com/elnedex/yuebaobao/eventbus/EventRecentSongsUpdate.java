package com.elnedex.yuebaobao.eventbus;

/**
 * Describe：最近听歌更新
 */

public class EventRecentSongsUpdate {
}
