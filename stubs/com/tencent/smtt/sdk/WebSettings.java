// Stand-in for the Tencent X5 web view SDK (com.tencent.smtt), built on android.webkit.
// The app calls most setters under single-letter names; each maps to the setter named beside it.
package com.tencent.smtt.sdk;

public class WebSettings {
    public static final int LOAD_DEFAULT = -1;
    public static final int LOAD_NO_CACHE = 2;

    public enum LayoutAlgorithm { NORMAL, SINGLE_COLUMN, NARROW_COLUMNS }

    public enum PluginState { ON, ON_DEMAND, OFF }

    public enum RenderPriority { NORMAL, HIGH, LOW }

    private final android.webkit.WebSettings s;

    WebSettings(android.webkit.WebSettings s) {
        this.s = s;
    }

    public String getUserAgentString() { return s.getUserAgentString(); }
    public void setUserAgentString(String ua) { s.setUserAgentString(ua); }
    public void setJavaScriptEnabled(boolean v) { s.setJavaScriptEnabled(v); }
    public void setCacheMode(int mode) { s.setCacheMode(mode); }

    @SuppressWarnings("deprecation")
    public void setLayoutAlgorithm(LayoutAlgorithm a) {
        s.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(a.name()));
    }

    @SuppressWarnings("deprecation")
    public void setPluginState(PluginState p) {
        s.setPluginState(android.webkit.WebSettings.PluginState.valueOf(p.name()));
    }

    @SuppressWarnings("deprecation")
    public void setRenderPriority(RenderPriority p) {
        s.setRenderPriority(android.webkit.WebSettings.RenderPriority.valueOf(p.name()));
    }

    public String a() { return s.getUserAgentString(); }               // getUserAgentString
    public void a(String path) { s.setAppCachePath(path); }             // setAppCachePath
    public void b(String path) { s.setDatabasePath(path); }             // setDatabasePath
    public void c(String ua) { s.setUserAgentString(ua); }              // setUserAgentString
    public void a(int mode) { s.setCacheMode(mode); }                   // setCacheMode
    public void a(long size) { s.setAppCacheMaxSize(size); }            // setAppCacheMaxSize
    public void a(boolean v) { s.setAllowFileAccess(v); }               // setAllowFileAccess
    public void b(boolean v) { s.setAppCacheEnabled(v); }               // setAppCacheEnabled
    public void c(boolean v) { s.setBuiltInZoomControls(v); }           // setBuiltInZoomControls
    public void d(boolean v) { s.setDatabaseEnabled(v); }               // setDatabaseEnabled
    public void e(boolean v) { s.setDisplayZoomControls(v); }           // setDisplayZoomControls
    public void f(boolean v) { s.setDomStorageEnabled(v); }             // setDomStorageEnabled
    public void g(boolean v) { s.setGeolocationEnabled(v); }            // setGeolocationEnabled
    public void h(boolean v) { s.setJavaScriptCanOpenWindowsAutomatically(v); }
    public void i(boolean v) { s.setJavaScriptEnabled(v); }             // setJavaScriptEnabled
    public void j(boolean v) { s.setLoadWithOverviewMode(v); }          // setLoadWithOverviewMode
    public void k(boolean v) { s.setSupportMultipleWindows(v); }        // setSupportMultipleWindows
    public void l(boolean v) { s.setSupportZoom(v); }                   // setSupportZoom
    public void m(boolean v) { s.setUseWideViewPort(v); }               // setUseWideViewPort
}
