package com.elnedex.yuebaobao.eventbus;

/**
 * 检查截屏分享
 */
public class EventScreenShotCheck {
}
