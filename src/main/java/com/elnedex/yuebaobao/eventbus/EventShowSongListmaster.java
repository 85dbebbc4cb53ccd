package com.elnedex.yuebaobao.eventbus;

/**
 * 打开房主歌单
 */
public class EventShowSongListmaster {
}
