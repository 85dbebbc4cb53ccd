package com.elnedex.yuebaobao.ui.activity.web;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebViewClient;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.AppTest;
import com.elnedex.yuebaobao.http.AgreementUrls;
import com.elnedex.yuebaobao.util2.ActivityNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import com.elnedex.yuebaobao.prefs.WebJsBridge;


import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web page screen, opened with the agreement page as the app opens it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebPageTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppTest.freshApp();
        AppTest.login("13800130121");
    }

    @Test
    public void agreementPageOpensWithItsTitleAndTheServedPage() throws Exception {
        String url = AgreementUrls.getAgreementUrl();
        ActivityNavigator.openHtmlWebViewNoFullscreen(app, url, "用户协议及隐私政策");
        Intent started = AppTest.nextStarted();
        assertEquals(HtmlWebViewX5Activity.class.getName(), started.getComponent().getClassName());

        Activity web = Robolectric.buildActivity(HtmlWebViewX5Activity.class, started).setup().get();
        AppTest.pump(500);
        assertTrue(AppTest.texts(web.findViewById(R.id.layout_title)).contains("用户协议及隐私政策"));
        assertEquals(url, AppTest.field(web, "htmlUrl"));
        assertTrue("the page area is empty", AppTest.laidOut(web).findViewById(R.id.webview).getHeight() > 0);
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, page.code());
            assertTrue(page.body().string().contains("<html"));
        }
    }

    @Test
    public void pageOpensAnotherPageWithoutSayingFullpage() {
        String url = AgreementUrls.getAgreementUrl();
        android.webkit.WebView inner = openPage(url);
        WebJsBridge bridge = (WebJsBridge) shadowOf(inner).getJavascriptInterface("Yuebaobao");

        // the page asks for another page and leaves fullpage out
        bridge.openWebPage("{\"url\":\"" + url + "\"}");
        Intent started = AppTest.nextStarted();
        assertEquals(HtmlWebViewX5Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(url, started.getStringExtra("HTML_URL"));
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowser() {
        String url = AgreementUrls.getAgreementUrl();
        android.webkit.WebView inner = openPage(url);
        WebViewClient client = shadowOf(inner).getWebViewClient();

        // a page of the same site stays on the screen; another site's page goes to the browser,
        // away from the page's bridge
        assertFalse(client.shouldOverrideUrlLoading(inner, AppTest.link(AgreementUrls.getWebBaseUrl() + "/other")));
        assertTrue(client.shouldOverrideUrlLoading(inner, AppTest.link("https://other.example/page")));
        Intent browser = AppTest.nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://other.example/page", browser.getDataString());
    }

    /** Opens the web page screen on url as the agreement link does, and gives its web view. */
    private android.webkit.WebView openPage(String url) {
        ActivityNavigator.openHtmlWebViewNoFullscreen(app, url, "用户协议及隐私政策");
        Activity web = Robolectric.buildActivity(HtmlWebViewX5Activity.class, AppTest.nextStarted()).setup().get();
        AppTest.pump(500);
        return (android.webkit.WebView) AppTest.field(AppTest.field(web, "mWebview"), "web");
    }
}
