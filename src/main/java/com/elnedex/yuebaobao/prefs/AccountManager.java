package com.elnedex.yuebaobao.prefs;

/**
 * The account's stored settings ({@link com.elnedex.yuebaobao.account.AppPrefs}) and session
 * ({@link com.elnedex.yuebaobao.account.UserSession}), reachable from one place.
 */
public class AccountManager {

    /**
     * The account's stored settings.
     */
    public static class AppPrefs extends com.elnedex.yuebaobao.account.AppPrefs {
    }

    /**
     * The logged-in user's session.
     */
    public static final class UserSession {

        /**
         * Reached only through its static getInstance().
         */
        private UserSession() {
        }

        /**
         * This returns the same object as the outer getInstance(); both go to the account
         * package's UserSession.
         */
        public static com.elnedex.yuebaobao.account.UserSession getInstance() {
            return com.elnedex.yuebaobao.account.UserSession.getInstance();
        }
    }

    public static com.elnedex.yuebaobao.account.UserSession getInstance() {
        return com.elnedex.yuebaobao.account.UserSession.getInstance();
    }

    /**
     * The put and set methods write straight through to the account package's AppPrefs.
     */
    public static void putBoolean(String key, boolean value) {
        com.elnedex.yuebaobao.account.AppPrefs.putBoolean(key, value);
    }

    public static void putString(String key, String value) {
        com.elnedex.yuebaobao.account.AppPrefs.putString(key, value);
    }

    public static void setLastLoginWay(String way) {
        com.elnedex.yuebaobao.account.AppPrefs.setLastLoginWay(way);
    }

    /**
     * The account last typed on a login page, stored under the page's key.
     */
    public static String getLoginPrePage_account(String key) {
        // The key names the page. This reads back whatever setLoginPrePage_account stored under
        // the same key.
        return com.elnedex.yuebaobao.account.AppPrefs.readString(key);
    }

    public static void setLoginPrePage_account(String key, String account) {
        com.elnedex.yuebaobao.account.AppPrefs.putString(key, account);
    }
}
