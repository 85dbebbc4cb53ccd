package com.elnedex.yuebaobao.eventbus;

/**
 * 触摸了视频预览
 */
public class EventTouchVideoPreview {
}
