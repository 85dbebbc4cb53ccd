package com.elnedex.yuebaobao.eventbus;

/**
 * Describe：nim 登录重试，web 刷新逻辑
 */

public class EventNimRefresh {
}
