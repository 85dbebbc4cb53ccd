package com.elnedex.yuebaobao.eventbus;

/**
 * Description: 关闭动态
 */
public class EventCloseSendDynamic {
}
