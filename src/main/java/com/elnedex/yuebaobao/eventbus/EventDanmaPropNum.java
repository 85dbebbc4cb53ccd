package com.elnedex.yuebaobao.eventbus;

/**
 * Description: 更新弹幕道具数量
 */
public class EventDanmaPropNum {
}
