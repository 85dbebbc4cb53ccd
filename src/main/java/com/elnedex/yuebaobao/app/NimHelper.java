package com.elnedex.yuebaobao.app;

import com.elnedex.yuebaobao.user.cache.NotificationConfigStore;
import com.netease.nimlib.sdk.NIMClient;

/**
 * IM service settings applied at login.
 */
public class NimHelper {

    /**
     * Turns the IM message notifications on or off as the user has set them.
     */
    public static void enableNotifications() {
        // Uses the setting stored at call time, so a later change takes effect only when this runs
        // again.
        NIMClient.toggleNotification(NotificationConfigStore.isNotificationEnabled());
    }
}
