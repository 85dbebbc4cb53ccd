package com.elnedex.yuebaobao.eventbus;

/**
 * 功能：绑定手机成功
 */

public class EventLoginBindPhoneSuccess {
}
