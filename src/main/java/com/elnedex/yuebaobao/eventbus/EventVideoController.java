package com.elnedex.yuebaobao.eventbus;

/**
 * 切换视频通话控制栏
 */
public class EventVideoController {
}
