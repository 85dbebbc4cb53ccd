package com.elnedex.yuebaobao.util.prefs;

import com.tencent.mmkv.MMKV;

/**
 * Keys in the app's default key-value store.
 */
public class PrefsUtils {

    /**
     * Both methods act on the default MMKV instance, not on a named store.
     */
    public static boolean contains(String key) {
        return MMKV.defaultMMKV().contains(key);
    }

    public static void remove(String key) {
        MMKV.defaultMMKV().remove(key).apply();
    }
}
