package com.elnedex.yuebaobao.chat.common.util.network;

import android.content.Context;

import com.elnedex.yuebaobao.net.util.NetworkUtil;

/**
 * Whether the device is online, for chat actions that need the network.
 */
public class NetworkChecker {

    /**
     * Delegates to NetworkUtil, so chat code uses the same check as the network layer.
     */
    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtil.isNetworkAvailable(context);
    }
}
