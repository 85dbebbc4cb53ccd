package com.elnedex.yuebaobao.eventbus;

/**
 * 功能：结束所有页面，通知关闭
 */

public class EventFinishActivity {
}
