package com.elnedex.yuebaobao.eventbus;

/**
 * 视频预览移到顶层
 */
public class EventVideoPreviewMove2Top {
}
