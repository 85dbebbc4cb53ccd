// Stand-in for the Tencent X5 web view SDK (com.tencent.smtt), built on android.webkit.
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

    public void setAppCachePath(String path) { s.setAppCachePath(path); }
    public void setDatabasePath(String path) { s.setDatabasePath(path); }
    public void setAppCacheMaxSize(long size) { s.setAppCacheMaxSize(size); }
    public void setAllowFileAccess(boolean v) { s.setAllowFileAccess(v); }
    public void setAppCacheEnabled(boolean v) { s.setAppCacheEnabled(v); }
    public void setBuiltInZoomControls(boolean v) { s.setBuiltInZoomControls(v); }
    public void setDatabaseEnabled(boolean v) { s.setDatabaseEnabled(v); }
    public void setDisplayZoomControls(boolean v) { s.setDisplayZoomControls(v); }
    public void setDomStorageEnabled(boolean v) { s.setDomStorageEnabled(v); }
    public void setGeolocationEnabled(boolean v) { s.setGeolocationEnabled(v); }
    public void setJavaScriptCanOpenWindowsAutomatically(boolean v) { s.setJavaScriptCanOpenWindowsAutomatically(v); }
    public void setLoadWithOverviewMode(boolean v) { s.setLoadWithOverviewMode(v); }
    public void setSupportMultipleWindows(boolean v) { s.setSupportMultipleWindows(v); }
    public void setSupportZoom(boolean v) { s.setSupportZoom(v); }
    public void setUseWideViewPort(boolean v) { s.setUseWideViewPort(v); }
}
