package com.elnedex.yuebaobao.eventbus;

/**
 * 功能：定位成功通知H5
 */

public class EventLocationSuccess {
}
