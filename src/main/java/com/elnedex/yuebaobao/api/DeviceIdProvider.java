package com.elnedex.yuebaobao.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elnedex.yuebaobao.app.AppBase;
import com.elnedex.yuebaobao.net.util.MD5Util;

import java.util.UUID;

/**
 * The ids and keys the requests are signed with: the device id, the logged-in user's id and token,
 * the guest id and the channel. Values are kept in memory and in a private preferences file.
 *
 * Requests of a logged-in user are encrypted with the first 8 characters of the user key (the
 * token given at login); others with those of {@link #defaultKey}. The sign of a request is
 * md5Hex(t + body + key), t being the request time in milliseconds.
 */
public class DeviceIdProvider {

    public static String defaultKey = "k7Rq2mZx9bVt4LwP";

    private static final String PREFS = "device_id_provider";
    private static final String KEY_DEVICE_ID = "deviceId";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_GUEST_ID = "guestId";

    private static String deviceId;
    private static String userId;
    private static String token;
    private static String guestId;
    private static String channel = "";

    private static SharedPreferences prefs() {
        Context context = AppBase.appContext;
        // Null while AppBase.appContext is unset; values then live only in memory and reads give
        // null.
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String read(String key) {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString(key, null);
    }

    private static void write(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // apply writes in the background; the field in memory is already current.
            prefs.edit().putString(key, value).apply();
        }
    }

    /**
     * A saved id, or a new random one saved on first use.
     */
    public static synchronized String getDeviceId() {
        // An empty id counts as missing as well as null, so an empty saved id is replaced.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = read(KEY_DEVICE_ID);
        }
        if (TextUtils.isEmpty(deviceId)) {
            // 32 hex characters: a random UUID without its dashes.
            deviceId = UUID.randomUUID().toString().replace("-", "");
            write(KEY_DEVICE_ID, deviceId);
        }
        return deviceId;
    }

    public static synchronized void saveDeviceId(String id) {
        deviceId = id;
        write(KEY_DEVICE_ID, id);
    }

    public static synchronized String getUserId() {
        // Only null triggers a read, so a saved "" is not read again. The getters return "" rather
        // than null.
        if (userId == null) {
            userId = read(KEY_USER_ID);
        }
        return userId == null ? "" : userId;
    }

    public static synchronized void saveUserId(String id) {
        // null is stored as "".
        userId = id == null ? "" : id;
        write(KEY_USER_ID, userId);
    }

    public static void setUid(String id) {
        saveUserId(id);
    }

    public static synchronized String getToken() {
        if (token == null) {
            token = read(KEY_TOKEN);
        }
        return token == null ? "" : token;
    }

    public static synchronized void saveToken(String tk) {
        token = tk == null ? "" : tk;
        write(KEY_TOKEN, token);
    }

    public static void setToken(String tk) {
        saveToken(tk);
    }

    public static void setUserToken(String tk) {
        saveToken(tk);
    }

    public static synchronized void saveGuestId(String id) {
        guestId = id;
        write(KEY_GUEST_ID, id);
    }

    public static synchronized String getGuestId() {
        if (guestId == null) {
            guestId = read(KEY_GUEST_ID);
        }
        return guestId == null ? "" : guestId;
    }

    /**
     * Kept only in memory, never written to the preferences.
     */
    public static void setChannel(String value) {
        channel = value == null ? "" : value;
    }

    public static String getChannel() {
        return channel;
    }

    /**
     * The logged-in user's key, or the default key while there is no usable token.
     */
    public static String getUserKey() {
        String tk = getToken();
        // Requests use the first 8 characters of the key, so tokens shorter than 8 fall back to
        // the default key.
        return tk.length() >= 8 ? tk : defaultKey;
    }

    /**
     * The request time "t", in milliseconds.
     */
    public static String generateToken(String userId) {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String generateSign(String t, String body, String key) {
        // Joined in this order with no separators: t "123", body "{}" and key "k" hash "123{}k".
        return MD5Util.md5Hex(t + body + key);
    }
}
