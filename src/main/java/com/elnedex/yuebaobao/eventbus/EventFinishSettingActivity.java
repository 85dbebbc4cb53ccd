package com.elnedex.yuebaobao.eventbus;

/**
 * 功能：设置页面关闭
 */

public class EventFinishSettingActivity {
}
