package com.elnedex.yuebaobao.common;

import android.content.Context;

import com.elnedex.yuebaobao.prefs.MmkvPrefs;

/**
 * One user's flags, in the user's own key-value store (see {@link MmkvPrefs}).
 */
public class UserPreferences {

    private final MmkvPrefs prefs;

    private UserPreferences(MmkvPrefs prefs) {
        this.prefs = prefs;
    }

    public static UserPreferences init(Context context, String name) {
        return new UserPreferences(MmkvPrefs.init(context, name));
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.putBoolean(key, value);
    }
}
