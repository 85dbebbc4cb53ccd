package com.elnedex.yuebaobao.user.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnedex.yuebaobao.app.AppBase;

/**
 * The IM account and token of the last successful IM login.
 */
public class ImCredentialStore {

    private static final String PREFS = "im_credentials";
    private static final String KEY_ACCOUNT = "imAccount";
    private static final String KEY_TOKEN = "imToken";

    private static String imAccount;
    private static String imToken;

    /**
     * Also used by NotificationConfigStore. Null before the app context is set; then reads give
     * null and writes are dropped.
     */
    static SharedPreferences prefs() {
        Context context = AppBase.appContext;
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    static String read(String key) {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString(key, null);
    }

    static void write(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    /**
     * Synchronized so the memory copy and the stored value change together.
     */
    public static synchronized void saveImAccount(String account) {
        imAccount = account;
        write(KEY_ACCOUNT, account);
    }

    public static synchronized String getImAccount() {
        // Loaded lazily from the preferences; a missing value is read again on the next call.
        if (imAccount == null) {
            imAccount = read(KEY_ACCOUNT);
        }
        return imAccount == null ? "" : imAccount;
    }

    /**
     * Saving null removes the stored token, so getImToken then gives "".
     */
    public static synchronized void saveImToken(String token) {
        imToken = token;
        write(KEY_TOKEN, token);
    }

    public static synchronized String getImToken() {
        if (imToken == null) {
            imToken = read(KEY_TOKEN);
        }
        return imToken == null ? "" : imToken;
    }
}
