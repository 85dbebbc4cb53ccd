package com.elnedex.yuebaobao.user.cache;

import android.content.SharedPreferences;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The user's message notification settings.
 */
public class NotificationConfigStore {

    private static final String KEY_ENABLED = "notificationEnabled";

    /**
     * Memory only; null until setStatusBarConfig is called.
     */
    private static StatusBarNotificationConfig statusBarConfig;

    public static boolean isNotificationEnabled() {
        SharedPreferences prefs = ImCredentialStore.prefs();
        // On by default, and also when no app context is set yet.
        return prefs == null || prefs.getBoolean(KEY_ENABLED, true);
    }

    public static void setNotificationEnabled(boolean enabled) {
        SharedPreferences prefs = ImCredentialStore.prefs();
        if (prefs != null) {
            prefs.edit().putBoolean(KEY_ENABLED, enabled).apply();
        }
    }

    public static StatusBarNotificationConfig getStatusBarConfig() {
        return statusBarConfig;
    }

    public static void setStatusBarConfig(StatusBarNotificationConfig config) {
        statusBarConfig = config;
    }
}
