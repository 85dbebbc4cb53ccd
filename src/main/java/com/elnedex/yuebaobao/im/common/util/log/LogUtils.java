package com.elnedex.yuebaobao.im.common.util.log;

import android.util.Log;

/**
 * Log lines of the IM screens.
 */
public class LogUtils {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
