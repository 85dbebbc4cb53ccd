/*
 * A Tencent X5 WebView that loads every navigated link in itself and turns on scripting, zoom,
 * storage, caching and geolocation. Only the constructor taking an AttributeSet, which is the one
 * used when inflating from XML, installs the client and settings; the single-argument constructor
 * only sets a background colour.
 */
package com.elnedex.yuebaobao.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 *
 * <pre>
 *    desc   :配置WebView
 *
 * </pre>
 */
public class X5WebView extends WebView {




    /**
     * Each URL the page navigates to is loaded in this same view, and returning true stops any
     * other handling of it.
     */
    private WebViewClient client = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            webView.loadUrl(url);
            return true;
        }

    };

    public X5WebView(Context arg0) {
        super(arg0);
        setBackgroundColor(85621);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context arg0, AttributeSet arg1) {
        super(arg0, arg1);
        setWebViewClient(client);
        configureSettings();
        getView().setClickable(true);
    }

    /**
     * The settings are applied once, from the constructor.
     */
    private void configureSettings() {
        WebSettings settings = this.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setCacheMode(-1);

        // 缓存目录
        String cacheDirPath = getContext().getFilesDir().getAbsolutePath() + "/webCache";
        settings.setDatabasePath(cacheDirPath);
        settings.setAppCachePath(cacheDirPath);

    }


}
