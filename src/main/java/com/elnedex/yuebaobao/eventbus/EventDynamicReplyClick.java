package com.elnedex.yuebaobao.eventbus;

/**
 * 功能：动态回复点击
 */

public class EventDynamicReplyClick {
}
