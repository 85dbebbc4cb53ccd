package com.elnedex.yuebaobao.eventbus;

/**
 * Describe：本地歌曲为空
 */

public class EventLocalSongsEmpty {
}
