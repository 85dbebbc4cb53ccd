package com.elnedex.yuebaobao.eventbus;

/**
 * 功能：刷新所有礼物VIEW
 */

public class EventFreshAllGiftView {
}
