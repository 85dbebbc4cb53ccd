package com.elnedex.yuebaobao.data.account;

import com.elnedex.yuebaobao.account.AppPrefs;

/**
 * Writes a user setting to the app's default key-value store, where AppPrefs reads it.
 */
public class UserConfig {

    /**
     * The key and value go straight to AppPrefs.putString. Nothing is checked, trimmed or
     * converted here, so null handling is up to AppPrefs.
     */
    public static void put(String key, String value) {
        AppPrefs.putString(key, value);
    }
}
