/*
 * Opens named MMKV stores and, the first time each is opened, copies in the SharedPreferences file
 * of the same name, empties that file and marks the store so the copy runs once.
 */
package com.elnedex.yuebaobao.account;

import android.app.Activity;
import android.content.SharedPreferences;

import com.elnedex.yuebaobao.app.AppBase;
import com.tencent.mmkv.MMKV;

public class MmkvManager {

    public static MmkvManager getInstance() {
        return MmkvManagerHolder.instance;
    }

    /**
     * The holder class is loaded on the first getInstance call, which gives lazy, thread-safe
     * creation of the single instance.
     */
    private static class MmkvManagerHolder {

        private static MmkvManager instance = new MmkvManager();
    }

    public MMKV getUserStore() {
        MMKV userStore = MMKV.mmkvWithID("user");
        migrateFromSharedPrefs(userStore, "user");
        return userStore;
    }

    public MMKV getStore(String key) {
        MMKV store = MMKV.mmkvWithID(key);
        migrateFromSharedPrefs(store, key);
        return store;
    }

    private MMKV migrateFromSharedPrefs(MMKV mmkv, String storeKey) {
        // The done flag is kept inside the store itself and written last, after the import and the
        // synchronous clear.
        if (mmkv.decodeBool("COPY_COMPLETE", false)) return mmkv;
        SharedPreferences source = AppBase.appContext.getSharedPreferences(storeKey, Activity.MODE_PRIVATE);
        mmkv.importFromSharedPreferences(source);
        source.edit().clear().commit();
        mmkv.encode("COPY_COMPLETE", true);
        return mmkv;
    }
}
