package com.elnedex.yuebaobao.common;

import android.content.Context;

import com.elnedex.yuebaobao.prefs.AppPrefs;

/**
 * Strings in the login store of {@link AppPrefs}.
 */
public class PreferenceStore {

    private static final PreferenceStore instance = new PreferenceStore();

    /**
     * The context is not used; every caller gets the same instance.
     */
    public static PreferenceStore getInstance(Context context) {
        return instance;
    }

    /**
     * Both methods go straight to AppPrefs, so this class stores nothing itself.
     */
    public String getString(String key, String defaultValue) {
        return AppPrefs.getInstance(null).getString3(key, defaultValue);
    }

    public void putString(String key, String value) {
        AppPrefs.getInstance(null).putString(key, value);
    }
}
