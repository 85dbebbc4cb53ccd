/*
 * Key-value settings for an MMKV store chosen by name. init records the name and builds a new
 * instance. The first get or put on that instance asks MmkvManager for the store with that name
 * and caches it. The name is static and shared, so init must run before first access if the store
 * is to follow it.
 */
package com.elnedex.yuebaobao.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnedex.yuebaobao.account.MmkvManager;
import com.tencent.mmkv.MMKV;

public class MmkvPrefs {

    /**
     * Replaced on every init call, and init is the only method here that returns it.
     */
    private static MmkvPrefs instance;

    /**
     * Store name read by getMmkv; it stays "user" until init changes it.
     */
    private static String name = "user";
    private MMKV mmkv;

    private MmkvPrefs(Context context) {
        context.getApplicationContext();
    }

    /**
     * Each call overwrites the shared name and builds a fresh instance. An earlier instance that
     * has not yet touched its store also picks up the new name: init(ctx, "a") followed by
     * init(ctx, "b") leaves an unused first instance that resolves store "b".
     */
    public static MmkvPrefs init(Context context, String name1) {
        MmkvPrefs.name = name1;
        instance = new MmkvPrefs(context.getApplicationContext());
        return instance;
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = this.getMmkv().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public int getInt(String key, int defValue) {
        return this.getMmkv().getInt(key, defValue);
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = this.getMmkv().edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Returns defValue when the key has no stored value.
     */
    public long getLong(String key, long defValue) {
        return this.getMmkv().getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return this.getMmkv().getBoolean(key, defaultValue);
    }

    public String getString(String key, String defVale) {
        return this.getMmkv().getString(key, defVale);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = this.getMmkv().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Reads the static name only on the first call; after that the cached store stays in place
     * even if init later changes the name.
     */
    public MMKV getMmkv() {
        if (mmkv == null) {
            mmkv = MmkvManager.getInstance().getStore(name);
        }
        return mmkv;
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = this.getMmkv().edit();
        editor.putString(key, value);
        editor.apply();
    }
}
