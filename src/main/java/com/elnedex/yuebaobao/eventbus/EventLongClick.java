package com.elnedex.yuebaobao.eventbus;

/**
 * Describe：H5 长按事件
 */

public class EventLongClick {
}
