package com.elnedex.yuebaobao.app;

/**
 * The logged-in session's token, as placed into web addresses.
 */
public class AppSession {

    /**
     * Reads AppSettings on every call, so the token is never cached here.
     */
    public static String getToken() {
        return AppSettings.getToken();
    }
}
