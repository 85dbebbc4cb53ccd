// Stand-in for the Tencent X5 web view SDK (com.tencent.smtt), built on android.webkit.
package com.tencent.smtt.sdk;

public class CookieManager {
    private static CookieManager instance;

    public static synchronized CookieManager getInstance() {
        if (instance == null) instance = new CookieManager();
        return instance;
    }

    /** The app's short name for getInstance(). */
    public static CookieManager c() {
        return getInstance();
    }

    public void setAcceptCookie(boolean accept) {
        android.webkit.CookieManager.getInstance().setAcceptCookie(accept);
    }

    /** The app's short name for setAcceptCookie. */
    public void a(boolean accept) {
        setAcceptCookie(accept);
    }
}
