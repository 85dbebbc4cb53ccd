package com.elnedex.yuebaobao.eventbus;

/**
 * 刷新红包列表
 */
public class EventUpdateRedEnvelope {
}
