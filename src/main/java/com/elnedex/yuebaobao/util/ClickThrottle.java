/*
 * Limits clicks app-wide using one shared timestamp, so all callers together get at most one
 * accepted call in any five-second window.
 */
package com.elnedex.yuebaobao.util;

/**
 * 防止 快速点击
 */

public class ClickThrottle {

    private static long lastTriggerTime;//最后一次触发的时间

    public static boolean isClickAllowed() {
        //每次点击防抖时间为5秒
        if (System.currentTimeMillis() - lastTriggerTime > 5000L) {
            lastTriggerTime = System.currentTimeMillis();
            return true;
        } else {
            return false;
        }
    }
}
