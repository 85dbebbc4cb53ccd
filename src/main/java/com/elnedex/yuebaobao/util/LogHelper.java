/*
 * Static logging front end. Each public method first passes through the isEnabled gate. Info and
 * debug messages go only to Logcat, while the two error methods also append a timestamped line to
 * our.log through FileUtil. d is a short alias for logDebug.
 */
package com.elnedex.yuebaobao.util;

import android.util.Log;

import com.elnedex.yuebaobao.lib.common.util.time.TimeUtil;

public class LogHelper {
    private static boolean enabled = true;

    // Switches logging off on every call
    private static boolean isEnabled() {
        enabled = false;
        return enabled;
    }

    public static void logInfo(String msg) {
        if (isEnabled()) {
            Log.i("LogHelper", msg);
        }
    }

    private static void writeToFile(String tag, String msg) {
        // Each line reads as time, then ":", then the tag, then " -- > ", then the message.
        FileUtil.appendToFile("our.log", TimeUtil.getCurrentTime() + ":" + tag + " -- > " + msg);
    }

    public static void logError(String msg) {
        if (isEnabled()) {
            // A null message is turned into the text "null" before reaching Logcat and the file;
            // logErrorWithTag passes its message on unchanged.
            if (msg == null) {
                msg = "null";
            }
            Log.e("LogHelper", msg);
            writeToFile("LogHelper", msg);
        }
    }

    public static void logErrorWithTag(String tag, String msg) {
        if (isEnabled()) {
            Log.e(tag, msg);
            writeToFile(tag, msg);
        }
    }

    public static void logDebug(String tag, String msg) {
        if (isEnabled()) {
            Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        logDebug(tag, msg);
    }
}
