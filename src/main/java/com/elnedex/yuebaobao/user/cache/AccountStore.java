package com.elnedex.yuebaobao.user.cache;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The account logged in to the IM service in this process, and its token.
 */
public class AccountStore {

    /**
     * Held only in memory, so it is lost when the process ends.
     */
    private static String account;

    public static String getAccount() {
        // Never null: "" until saveAccount is given a value.
        return account == null ? "" : account;
    }

    public static void saveAccount(String value) {
        account = value;
    }

    /**
     * The IM token of the last IM login; empty when there was none.
     */
    public static String getToken() {
        return ImCredentialStore.getImToken();
    }

    /**
     * Notification settings used until the user has set any: sound and vibration on.
     */
    public static StatusBarNotificationConfig getDefaultStatusBarConfig() {
        // A new object on each call, so callers may change it freely.
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.ring = true;
        config.vibrate = true;
        return config;
    }
}
