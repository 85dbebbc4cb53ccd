package com.elnedex.yuebaobao.util;

import android.content.Context;

/**
 * Whether the device has a working network connection.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return AppUtils.isNetworkAvailable(context);
    }

    /**
     * Same check as isNetworkAvailable, so both names give the same result.
     */
    public static boolean isNetworkConnected(Context context) {
        return AppUtils.isNetworkAvailable(context);
    }
}
