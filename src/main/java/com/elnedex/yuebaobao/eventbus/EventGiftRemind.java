package com.elnedex.yuebaobao.eventbus;

/**
 * TODO:礼物推荐对话框
 */

public class EventGiftRemind {
}
