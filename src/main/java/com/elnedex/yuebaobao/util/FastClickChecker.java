/*
 * Flags a click that comes within 500 ms of the previous one, optionally showing a toast, using
 * one static pair of timestamps shared by every caller.
 */
package com.elnedex.yuebaobao.util;

import android.os.SystemClock;

public class FastClickChecker {

    private static long[] clickTimestamps = new long[2];

    public static boolean isFastClick() {
        return checkFastClick(true);
    }

    public static boolean checkFastClick(boolean showToast) {
        boolean quick = isRapidClick(500);
        if (quick && showToast) {
            ToastUtils.show("您点击太快了");
        }
        return quick;
    }

    // 记录最近两次点击时间，判断间隔是否不超过 intervalMs
    public static boolean isRapidClick(long intervalMs) {
        System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, clickTimestamps.length - 1);
        clickTimestamps[clickTimestamps.length - 1] = SystemClock.uptimeMillis();
        // Example: previous click at 1000, now 1400, interval 500: 1000 >= 900, so the click
        // counts as rapid.
        return clickTimestamps[0] >= (clickTimestamps[clickTimestamps.length - 1] - intervalMs);
    }
}
