/*
 * Process-wide key-value settings backed by the MMKV store that MmkvManager returns as the user
 * store. The singleton is created on the first getInstance call. The store is fetched on the first
 * read or write and then cached. Every put and get goes through getMmkv, and the plain getters
 * delegate to the getX3 variants.
 */
package com.elnedex.yuebaobao.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnedex.yuebaobao.account.MmkvManager;
import com.tencent.mmkv.MMKV;

public class AppPrefs {

    /**
     * volatile so that a thread which sees a non-null instance also sees it fully constructed,
     * which the double-checked lock in getInstance depends on.
     */
    private static volatile AppPrefs instance;

    /**
     * The outer null check skips locking once the instance exists; the inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static AppPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (AppPrefs.class) {
                if (instance == null) {
                    instance = new AppPrefs();
                }
            }
        }
        return instance;
    }

    private MMKV mmkv;

    private AppPrefs() {
    }

    /**
     * Writes go through the SharedPreferences.Editor interface that MMKV implements and are then
     * applied.
     */
    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = this.getMmkv().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = this.getMmkv().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = this.getMmkv().edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Returns the stored int, or defValue when the key is absent; the result is the same as
     * getInt3.
     */
    public int getInt(String key, int defValue) {
        return getInt3(key, defValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getBoolean3(key, defaultValue);
    }

    public String getString(String key, String defValue) {
        return getString3(key, defValue);
    }

    public int getInt3(String key, int defVale) {
        return this.getMmkv().getInt(key, defVale);
    }

    public boolean getBoolean3(String key, boolean defaultValue) {
        return this.getMmkv().getBoolean(key, defaultValue);
    }

    public String getString3(String key, String defVale) {
        return this.getMmkv().getString(key, defVale);
    }

    /**
     * Fetched on first use and never fetched again while non-null, so this singleton keeps the
     * store it got the first time.
     */
    public MMKV getMmkv() {
        if (mmkv == null) {
            mmkv = MmkvManager.getInstance().getUserStore();
        }
        return mmkv;
    }
}
