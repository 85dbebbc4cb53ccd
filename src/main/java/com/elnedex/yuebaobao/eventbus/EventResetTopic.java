package com.elnedex.yuebaobao.eventbus;

/**
 * TODO:刷新话题数据，进入话题->返回动态列表
 */

public class EventResetTopic {
}
