// Stand-in for the Tencent X5 web view SDK (com.tencent.smtt), built on android.webkit.
// Like the X5 view, a FrameLayout holding the page view.
package com.tencent.smtt.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.util.Map;

public class WebView extends FrameLayout {
    private final android.webkit.WebView web;
    private WebSettings settings;
    private WebViewClient client = new WebViewClient();
    private WebChromeClient chromeClient = new WebChromeClient();

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        web = new android.webkit.WebView(context);
        addView(web, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        web.setWebViewClient(new SysClient());
        web.setWebChromeClient(new SysChromeClient());
    }

    public View getView() {
        return web;
    }

    public WebSettings getSettings() {
        if (settings == null) settings = new WebSettings(web.getSettings());
        return settings;
    }

    public void setWebViewClient(WebViewClient c) {
        client = c == null ? new WebViewClient() : c;
    }

    public void setWebChromeClient(WebChromeClient c) {
        chromeClient = c == null ? new WebChromeClient() : c;
    }

    public void loadUrl(String url) { web.loadUrl(url); }
    public void loadUrl(String url, Map<String, String> headers) { web.loadUrl(url, headers); }
    public void postUrl(String url, byte[] postData) { web.postUrl(url, postData); }
    public void loadDataWithBaseURL(String base, String data, String mime, String enc, String history) {
        web.loadDataWithBaseURL(base, data, mime, enc, history);
    }
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJavascriptInterface(Object obj, String name) { web.addJavascriptInterface(obj, name); }
    public boolean canGoBack() { return web.canGoBack(); }
    public void goBack() { web.goBack(); }
    public void clearHistory() { web.clearHistory(); }
    public WebBackForwardList copyBackForwardList() { return new WebBackForwardList(web.copyBackForwardList()); }
    public void destroy() { removeView(web); web.destroy(); }
    public void onPause() { web.onPause(); }
    public void onResume() { web.onResume(); }
    public void reload() { web.reload(); }
    public String getUrl() { return web.getUrl(); }

    private static final class Request implements com.tencent.smtt.export.external.interfaces.WebResourceRequest {
        private final android.webkit.WebResourceRequest r;

        Request(android.webkit.WebResourceRequest r) { this.r = r; }

        @Override public Uri getUrl() { return r.getUrl(); }
        @Override public boolean isForMainFrame() { return r.isForMainFrame(); }
        @Override public boolean hasGesture() { return r.hasGesture(); }
        @Override public String getMethod() { return r.getMethod(); }
        @Override public Map<String, String> getRequestHeaders() { return r.getRequestHeaders(); }
    }

    private static final class JsRes implements com.tencent.smtt.export.external.interfaces.JsPromptResult {
        private final android.webkit.JsResult r;

        JsRes(android.webkit.JsResult r) { this.r = r; }

        @Override public void confirm() { r.confirm(); }
        @Override public void cancel() { r.cancel(); }
        @Override public void confirm(String result) {
            if (r instanceof android.webkit.JsPromptResult) ((android.webkit.JsPromptResult) r).confirm(result);
            else r.confirm();
        }
    }

    private final class SysClient extends android.webkit.WebViewClient {
        @Override
        public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
            client.onPageStarted(WebView.this, url, favicon);
        }

        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
            client.onPageFinished(WebView.this, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
            return client.shouldOverrideUrlLoading(WebView.this, new Request(request));
        }

        @Override
        public void onReceivedError(android.webkit.WebView view, android.webkit.WebResourceRequest request,
                                    android.webkit.WebResourceError error) {
            client.onReceivedError(WebView.this, new Request(request), new com.tencent.smtt.export.external.interfaces.WebResourceError() {
                @Override public int getErrorCode() { return error.getErrorCode(); }
                @Override public CharSequence getDescription() { return error.getDescription(); }
            });
        }
    }

    private final class SysChromeClient extends android.webkit.WebChromeClient {
        @Override
        public boolean onConsoleMessage(android.webkit.ConsoleMessage m) {
            return chromeClient.onConsoleMessage(new com.tencent.smtt.export.external.interfaces.ConsoleMessage() {
                @Override public MessageLevel messageLevel() { return MessageLevel.valueOf(m.messageLevel().name()); }
                @Override public String message() { return m.message(); }
                @Override public String sourceId() { return m.sourceId(); }
                @Override public int lineNumber() { return m.lineNumber(); }
            });
        }

        @Override
        public boolean onJsAlert(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
            return chromeClient.onJsAlert(WebView.this, url, message, new JsRes(result));
        }

        @Override
        public boolean onJsConfirm(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
            return chromeClient.onJsConfirm(WebView.this, url, message, new JsRes(result));
        }

        @Override
        public boolean onJsPrompt(android.webkit.WebView view, String url, String message, String defaultValue,
                                  android.webkit.JsPromptResult result) {
            return chromeClient.onJsPrompt(WebView.this, url, message, defaultValue, new JsRes(result));
        }

        @Override
        public void onProgressChanged(android.webkit.WebView view, int newProgress) {
            chromeClient.onProgressChanged(WebView.this, newProgress);
        }

        @Override
        public void onReceivedTitle(android.webkit.WebView view, String title) {
            chromeClient.onReceivedTitle(WebView.this, title);
        }

        @Override
        public boolean onShowFileChooser(android.webkit.WebView view, android.webkit.ValueCallback<Uri[]> callback,
                                         android.webkit.WebChromeClient.FileChooserParams params) {
            return chromeClient.onShowFileChooser(WebView.this, callback::onReceiveValue, new WebChromeClient.FileChooserParams() {
                @Override public int getMode() { return params.getMode(); }
                @Override public String[] getAcceptTypes() { return params.getAcceptTypes(); }
                @Override public boolean isCaptureEnabled() { return params.isCaptureEnabled(); }
                @Override public Intent createIntent() { return params.createIntent(); }
            });
        }
    }
}
