package com.elnedex.yuebaobao.eventbus;

/**
 * TODO:刷新话题列表数据事件
 */

public class EventFreshTopicDynamic {
}
