package com.elnedex.yuebaobao.eventbus;

/**
 * 功能：语音房面板，有的时候是分辨不同消息的由哪个界面发起的，只是为了保证打开礼物的界面是同一个
 */

public class EventOpenGiftWindow {
}
