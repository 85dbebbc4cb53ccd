/*
 * Returns true only when Build.MANUFACTURER equals "Xiaomi" exactly, including case.
 */
package com.elnedex.yuebaobao.util.permission;

import android.os.Build;

/**
 * 小米检测
 */
class XiaomiChecker {
    static boolean isXiaomi(){
        return "Xiaomi".equals(Build.MANUFACTURER);
    }
}
