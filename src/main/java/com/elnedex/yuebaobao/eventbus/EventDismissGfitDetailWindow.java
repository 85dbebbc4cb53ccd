package com.elnedex.yuebaobao.eventbus;

/**
 * Description: 消失礼物弹框
 */
public class EventDismissGfitDetailWindow {
}
