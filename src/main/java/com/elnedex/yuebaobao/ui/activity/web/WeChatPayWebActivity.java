package com.elnedex.yuebaobao.ui.activity.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.prefs.WebJsBridge;
import com.elnedex.yuebaobao.eventbus.EventJsContent;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.TitleView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 微信支付/支付宝支付 的 WebActivity
 */
public class WeChatPayWebActivity extends BaseActivity {

    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;
    @Bind(R.id.webview)
    WebView mWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleBarColor();
        setContentView(R.layout.activity_wechat_pay_web);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Registering here is what lets onEventMainThread receive EventJsContent events.
        registerEventBus();


        mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View backView) {
                finish();
            }

            @Override
            public void onExtraClick(View extraView) {
            }
        });
    }

    @Override
    protected void initData() {
        // Settings, the bridge and both clients are installed before loadUrl, so the first page
        // already runs with JavaScript enabled and with payment-scheme interception in place.
        initWebSettings();

        Intent intent = getIntent();
        final String paramUrl = intent.getStringExtra("payUrl");
        mWebview.loadUrl(paramUrl);
    }

    private void initWebSettings() {
        WebSettings webSettings = mWebview.getSettings();

        String settingsUserAgentString = webSettings.getUserAgentString();
        // The suffix is appended to the default agent string rather than replacing it, so pages
        // still get the normal WebView identity followed by the app marker.
        settingsUserAgentString += "/Elnedex.Yuebaobao/1.0.0";
        webSettings.setUserAgentString(settingsUserAgentString);

        // 允许Cookie
        CookieManager.getInstance().setAcceptCookie(true);

        webSettings.setJavaScriptEnabled(true);

        // Pages can reach the bridge through a global JavaScript object named "Yuebaobao"; this
        // only works because JavaScript was enabled on the line above.
        mWebview.addJavascriptInterface(new WebJsBridge(mContext), "Yuebaobao");


        // 让 Webview 自适应 Html 页面
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);


        /***开启WebView的地理位置定位功能*****/
        webSettings.setGeolocationEnabled(true);


        /***
         * 支持HTML5的本地存储
         */
        webSettings.setDomStorageEnabled(true);


        final WebViewClient webViewClient = new PayWebViewClient();
        mWebview.setWebViewClient(webViewClient);

        final WebChromeClient chromeClient = new PayWebChromeClient();
        mWebview.setWebChromeClient(chromeClient);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Subscribe
    public void onEventMainThread(final EventJsContent eventJsContent) {
        // The work is posted to the UI thread because it changes views and may finish the
        // activity. An empty or null title leaves the current title as it is, and only the type
        // "7" closes the page.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final String title = eventJsContent.title;
                if (!TextUtils.isEmpty(title)) {
                    mLayoutTitle.setTitleText(title);
                    mLayoutTitle.requestLayout();
                }

                // type=7 关闭页面
                final String type = eventJsContent.type;
                if (TextUtils.equals(type, "7")) {
                    finishActivity();
                }
            }
        });
    }

    /**
     * 微信、支付宝的支付链接交给外部应用打开
     */
    private class PayWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("weixin://wap/pay?")) { // 微信支付
                openExternalUrl(url);
                return true;
            } else if (url.startsWith("alipays://platformapi")) { // 支付宝支付
                openExternalUrl(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    private void openExternalUrl(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // If no installed app handles the scheme, startActivity throws ActivityNotFoundException,
        // and the activity is closed rather than left on the payment page.
        try {
            startActivity(intent);
        } catch (Exception e) {
            finishActivity();
        }
    }

    private class PayWebChromeClient extends WebChromeClient {


    }
}
