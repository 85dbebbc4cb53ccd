package com.elnedex.yuebaobao.eventbus;

/**
 * Describe：关闭装扮相关页-------如摇一摇 音乐 背景
 */

public class EventMineAttireFinish {
}
