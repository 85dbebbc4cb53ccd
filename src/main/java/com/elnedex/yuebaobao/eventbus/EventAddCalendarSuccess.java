package com.elnedex.yuebaobao.eventbus;

/**
 * Description: 添加到日历
 */
public class EventAddCalendarSuccess {
}
