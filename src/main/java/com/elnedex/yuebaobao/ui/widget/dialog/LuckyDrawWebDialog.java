/*
 * Hosts a bottom dialog with an X5 web page that talks to native code in both directions.
 * initViews reads the page URL, the method and the member flag from the arguments, sets up the web
 * view with a JavaScript bridge, and then either posts user data or loads the URL with its
 * placeholders filled in. Calls from the page's bridge arrive as EventBus events. They are
 * filtered by bridgeName and dispatched by type to sharing, navigation, recording, camera and
 * token actions. Results go back to the page by loading javascript: URLs. The dialog is also the
 * upload presenter's view, so upload results end in calls to page functions, with the url, share
 * and filePathCallback fields carrying state between steps.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Lifecycle;

import butterknife.Bind;

import cn.ciciyy.cc.R;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elnedex.pay.tencent.ShareToTencent;
import com.elnedex.pay.wechat.ShareToWechat;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.prefs.WebJsBridge;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.db.entity.UserAccountEntity;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.eventbus.EventAddCalendarSuccess;
import com.elnedex.yuebaobao.eventbus.EventExchangeLifeCardSuccess;
import com.elnedex.yuebaobao.eventbus.EventJsContent;
import com.elnedex.yuebaobao.eventbus.EventLoginWechat;
import com.elnedex.yuebaobao.eventbus.EventMemberPaySuccess;
import com.elnedex.yuebaobao.eventbus.EventMemberUpgrade;
import com.elnedex.yuebaobao.eventbus.EventWBShare;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.ImageUtils;
import com.elnedex.yuebaobao.util.LogHelper;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.model.InviteImageType;
import com.elnedex.yuebaobao.net.bean.resp.RespShare;
import com.elnedex.yuebaobao.nim.session.helper.VideoPickHelper;
import com.elnedex.yuebaobao.presenter.UploadPresenter;
import com.elnedex.yuebaobao.presenter.view.InviteImageView;
import com.elnedex.yuebaobao.ui.activity.attestation.CircleTimerView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.X5WebView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers with EventBus in onResume and unregisters only in onDestroyView, so bridge events
 * still reach it while it is paused.
 */
public class LuckyDrawWebDialog extends BaseBottomAnimDialog implements InviteImageView {

    @Bind(R.id.webview)
    X5WebView mWebview;
    @Bind(R.id.pb_progress)
    ProgressBar mPbProgress;

    /**
     * Created in initViews, and created again by hasPermissions if it is still null.
     */
    protected RxPermissions permissionHelper;
    /**
     * Name under which the bridge object is exposed to page script. Every EventJsContent must
     * carry this tag to be handled here.
     */
    private String bridgeName = "ChatRoomLuckyDraw";
    /**
     * Starts as the HTML_URL argument. For non-POST loads it then holds the URL after placeholder
     * replacement. Back handling, host checks, reloads and the share UrlRoot all compare against
     * this value.
     */
    private String url;
    /**
     * Only the exact string POST selects the posted load and its special back handling.
     */
    private String method;
    private ShareToWechat wechatShare;
    private ShareToTencent tencentShare;

    /**
     * Filled from share JSON sent by the page and read later by showShareDialog and
     * shareToPlatform.
     */
    private String shareMedia, shareLink, shareImage, shareTitle, shareDesc, reConfig;
    /**
     * Set from the page's showDialog flag and reset to false right after use.
     */
    private boolean showShareDialog = false;
    /**
     * Pending answer for the web view's file chooser. It is cleared after each delivery, so each
     * request gets one reply.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private boolean memberPage = false;
    /**
     * False until the first onResume, so only later resumes reload the page.
     */
    private boolean resumed;
    private VideoPickHelper videoPicker;
    /**
     * Runs uploads and reports back through the InviteImageView methods implemented here.
     */
    private UploadPresenter presenter;

    @Override
    protected int getLayout() {
        return R.layout.dialog_web_lucky_draw;
    }

    @Override
    protected void initViews() {
        permissionHelper = new RxPermissions(this);

        presenter = new UploadPresenter();
        presenter.setView(this);

        // The arguments bundle is a precondition: it must carry HTML_URL and may carry HTML_METHOD
        // and HTML_MEMBER.
        memberPage = getArguments().getBoolean("HTML_MEMBER", false);
        url = getArguments().getString("HTML_URL");
        method = getArguments().getString("HTML_METHOD");

        // The bridge and clients are installed before any load, so the first page can already
        // reach them.
        configureWebView();

        if (TextUtils.equals(method, "POST")) {
            loadPostPage();
        } else {
            try {
                // With a user id present, each placeholder is replaced; for id 42, a URL holding
                // ${userId} gets 42 in its place. With no id, only ${name} is filled and the other
                // placeholders stay as literal text.
                if (!TextUtils.isEmpty(UserSession.getInstance().getUserId()) && !TextUtils.isEmpty(url)) {
                    url = url.replace("${userId}", UserSession.getInstance().getUserId());
                    url = url.replace("${isService}", UserSession.getInstance().getIsService());
                    url = url.replace("${name}", AppUtils.getAppName(getContext()));
                    url = url.replace("${appVersion}", "1.0.0");
                } else {
                    url = url.replace("${name}", AppUtils.getAppName(getContext()));
                }
            } catch (Exception e) {
                // A replacement failure is sent to the crash reporter, and the load still goes
                // ahead with url as it stood at that point.
                CrashReport.postCatchedException(new Throwable("Web replace url error:" + e.getMessage()));
            }
            // The project id is appended after replacement, so the stored url used later includes
            // it.
            url = ImageUrlUtils.appendProjectId(url);

            mWebview.loadUrl(url);
        }
    }

    @Override
    public void showMessage(String tk) {
        // Builds {"userId":..., "tk":...} from the current user id and the token tk and passes it
        // to the page's updateWebToken. Nothing happens once the web view is gone.
        if (mWebview == null) return;

        JSONObject object = new JSONObject();
        try {
            object.put("userId", UserSession.getInstance().getUserId());
            object.put("tk", tk);
            mWebview.loadUrl(String.format(Locale.CHINA, "javascript:updateWebToken(%s)", object.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onBackPressedSupport() {
        if (mWebview.canGoBack()) {
            // For a posted page, the entry point is found by comparing history URLs with url.
            if (TextUtils.equals(method, "POST")) {
                WebBackForwardList history = mWebview.copyBackForwardList();
                // Already on the entry page, so there is nowhere to go back to inside the page and
                // the dialog handles the press.
                if (TextUtils.equals(history.getCurrentItem().getUrl(), url)) {
                    return super.onBackPressedSupport();
                }

                int targetIndex = history.getCurrentIndex() - 1;
                if (targetIndex >= 0) {
                    // The previous entry is the entry page, so history is cleared and the form is
                    // posted again instead of calling goBack. The page's backPageAction runs after
                    // that.
                    if (TextUtils.equals(history.getItemAtIndex(targetIndex).getUrl(), url)) {
                        mWebview.clearHistory();
                        loadPostPage();
                        mWebview.loadUrl("javaScript:backPageAction()");
                    } else {
                        mWebview.goBack();
                    }
                } else {
                    mWebview.goBack();
                }
            } else {
                // For GET pages the page is told first through backPageAction, then history steps
                // back one entry.
                mWebview.loadUrl("javaScript:backPageAction()");
                mWebview.goBack();
            }
            return false;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        // Unregisters first so later events no longer reach this dialog. JavaScript is switched
        // off and history cleared before the web view is destroyed, and super runs last.
        EventBus.getDefault().unregister(this);
        if (mWebview != null) {
            mWebview.getSettings().setJavaScriptEnabled(false);
            mWebview.clearHistory();
            mWebview.destroy();
        }

        super.onDestroyView();
    }

    @Override
    public void hideLoading() {
        // Works only when the context is a BaseActivity. Any other context, or a failure inside,
        // is ignored silently; showLoading below behaves the same way.
        try {
            ((BaseActivity) getContext()).hideLoading2();
        } catch (Exception e) {
            // no op
        }
    }

    @Override
    public void showLoading() {
        try {
            ((BaseActivity) getContext()).showLoading3();
        } catch (Exception e) {
            // no op
        }
    }

    @Subscribe
    public void onEventMainThread(EventJsContent event) {
        if (!TextUtils.equals(bridgeName, event.bridgeName)) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Events that carry a title are ignored here; only untitled events are dispatched
                // by type.
                if (!TextUtils.isEmpty(event.title)) {
                    return;
                }

                // Type 3 stores the share fields and opens the share dialog only when the JSON
                // sets showDialog to true. Keys that are missing read as empty strings through
                // optString, which then stops showShareDialog.
                if (TextUtils.equals(event.type, "3")) {
                    try {
                        JSONObject object = new JSONObject(event.shareContent);
                        String isShare = object.optString("isShare");
                        shareMedia = object.optString("shareMedia");
                        shareLink = object.optString("shareLink");
                        shareImage = object.optString("shareImage");
                        shareTitle = object.optString("shareTitle");
                        shareDesc = object.optString("shareDesc");
                        reConfig = object.optString("isReConfig");
                        showShareDialog = object.optBoolean("showDialog", false);
                        if (showShareDialog) {
                            showShareDialog();
                        }
                        // Reset right after use, so the flag never stays true between events.
                        showShareDialog = false;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals(event.type, "4")) {
                    // Type 4 reuses share fields stored by an earlier type 3 or 29 event. With
                    // none stored, showShareDialog returns without opening anything.
                    showShareDialog();
                } else if (TextUtils.equals(event.type, "7")) {
                    try {
                        // Type 7 closes this dialog, and a failing dismiss is swallowed.
                        dismiss();
                    } catch (Exception e) {
                    }
                } else if (TextUtils.equals(event.type, "10")) {
                    ActivityNavigator.openGuestServeList(getContext());
                } else if (TextUtils.equals(event.type, "11")) {
                    ActivityNavigator.openMainTabForResult(getContext());
                } else if (TextUtils.equals(event.type, "19")) {
                    ActivityNavigator.enterChatRoomById(event.roomId, "13", getContext());
                } else if (TextUtils.equals(event.type, "20")) {
                    ActivityNavigator.openMainWithTab(getContext(), 2);
                } else if (TextUtils.equals(event.type, "21")) {
                    ActivityNavigator.openMyWallet(getContext());
                } else if (TextUtils.equals(event.type, "22")) {
                    ActivityNavigator.openDiamondRecharge(getContext(), "web", "浏览", url);
                } else if (TextUtils.equals(event.type, "25")) {//打开录音框
                    // Here the event's shareContent carries the maximum recording time, not share
                    // JSON.
                    startAudioRecord(event.shareContent);
                } else if (TextUtils.equals(event.type, "26")) {
                    presenter.fetchWebToken();
                } else if (TextUtils.equals(event.type, "27")) {
                    // openCamera leads to the video picker when camera permission is already
                    // granted.
                    openCamera();
                } else if (TextUtils.equals(event.type, "28")) {
                    mWebview.loadUrl("javascript:loadJsMethod(123)");
                } else if (TextUtils.equals(event.type, "29")) {

                    try {
                        // Type 29 stores the same share fields as type 3 but always tries to open
                        // the dialog, whatever showDialog says.
                        JSONObject object = new JSONObject(event.shareContent);
                        String isShare = object.optString("isShare");
                        shareMedia = object.optString("shareMedia");
                        shareLink = object.optString("shareLink");
                        shareImage = object.optString("shareImage");
                        shareTitle = object.optString("shareTitle");
                        shareDesc = object.optString("shareDesc");
                        reConfig = object.optString("isReConfig");
                        showShareDialog();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mWebview) {
            // Keeps the web view's pause state in step with the fragment; the null check covers
            // calls after the view is gone.
            mWebview.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mWebview) {
            mWebview.onResume();

            // Every resume after the first reloads the current page, for example when coming back
            // from another activity.
            if (resumed) {
                mWebview.reload();
            }
        }
        resumed = true;

        // Registration happens here rather than in initViews. It is guarded because onResume runs
        // many times, and a second register would throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void reportShareResult(int shareType, int shareStatus) {
        // Tells the page the outcome through shareCallback(status). Every caller here passes 1 for
        // success and 2 for failure or cancel. After that it fires a getShare request tied to this
        // fragment's lifecycle, and the request's callbacks do nothing.
        if (mWebview != null) mWebview.loadUrl("javascript:shareCallback(" + shareStatus + ")");
        UserApi2.getShare()
                .compose(RxSchedulers.applyIoMainSchedulers())
                .doOnError(throwable -> LogHelper.logInfo(throwable.getMessage()))
                .as(com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResultSubscriber<RespShare>() {
                    @Override
                    public void onSuccess(RespShare data) {
                    }

                    @Override
                    public void onApiError(int ret, String msg, Object data) {
                    }

                    @Override
                    public void onNetError(String errMsg) {
                    }
                });
    }

    @Subscribe
    public void onEventMainThread(EventWBShare event) {
        // Status 1 reports success and status 2 reports failure; any other status is ignored.
        if (event == null) {
            return;
        }

        switch (event.status) {
            case 1:
                // 成功
                reportShareResult(5, 1);
                break;
            case 2:
                // 失败
                reportShareResult(5, 2);
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(EventLoginWechat event) {
        // Type 300 counts as success and any other type as failure. responseType 1 or 2 picks the
        // first argument, so type 300 with responseType 2 calls reportShareResult(2, 1). Other
        // responseType values report nothing.
        if (event.type == 300) {
            if (event.responseType == 1) {
                reportShareResult(1, 1);
            } else if (event.responseType == 2) {
                reportShareResult(2, 1);
            }
        } else {
            if (event.responseType == 1) {
                reportShareResult(1, 2);
            } else if (event.responseType == 2) {
                reportShareResult(2, 2);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(EventMemberPaySuccess event) {
        // After a member payment the stored url is loaded again, queued on the web view so it runs
        // on the view's thread.
        mWebview.post(() -> mWebview.loadUrl(url));
    }

    @Subscribe
    public void onEventMainThread(EventMemberUpgrade upgrade) {
        // Only dialogs opened with HTML_MEMBER true reload on an upgrade event.
        if (memberPage) {
            mWebview.post(() -> {
                mWebview.loadUrl(url);
            });
        }
    }

    @Subscribe
    public void onEventMainThread(EventAddCalendarSuccess event) {
        // Notifies the page through its addCalendarSuccess function; posting keeps the call on the
        // view's thread.
        mWebview.post(() -> {
            mWebview.loadUrl("javascript:addCalendarSuccess()");
        });
    }

    @Subscribe
    public void onEventMainThread(EventExchangeLifeCardSuccess event) {
        // Notifies the page through its exchangeLifeCardSuccess function, posted to the view's
        // thread like the handlers above.
        mWebview.post(() -> {
            mWebview.loadUrl("javascript:exchangeLifeCardSuccess()");
        });
    }

    private void configureWebView() {
        WebSettings webSettings = mWebview.getSettings();
        // Appends an app tag to the default user agent, which the server then sees on every
        // request from this view.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "/Elnedex.Yuebaobao/1.0.0");

        com.tencent.smtt.sdk.CookieManager.getInstance().setAcceptCookie(true);

        webSettings.setJavaScriptEnabled(true);
        WebJsBridge bridge = new WebJsBridge(getContext());
        bridge.setBridgeName(bridgeName);
        // The bridge object is exposed to page script under bridgeName, the same name the event
        // filter checks.
        mWebview.addJavascriptInterface(bridge, bridgeName);

        webSettings.setUseWideViewPort(true);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 2 is LOAD_NO_CACHE, so each load goes to the network instead of using cached content.
        webSettings.setCacheMode(2);
        webSettings.setGeolocationEnabled(true);

        webSettings.setDomStorageEnabled(true);

        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);

        // These clients supply the URL routing, JS dialogs, progress bar and file chooser defined
        // below.
        mWebview.setWebViewClient(new PageClient());
        mWebview.setWebChromeClient(new ChromeClient());
    }

    /**
     * Most overrides only call super; the routing lives in the String version of
     * shouldOverrideUrlLoading.
     */
    private class PageClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(webView, request);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Every finished page, including in-page navigations, gets the version pushed through
            // the page's setVersion.
            mWebview.loadUrl("javascript:setVersion(1.0.0)");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Payment-app scheme links cannot load in a web view, so they go to an outside app and
            // loading here stops.
            if (url.startsWith("weixin://wap/pay?")) {
                openExternalUrl(url);
                return true;
            }

            if (url.startsWith("alipays://platformapi")) {
                openExternalUrl(url);
                return true;
            }

            // another site's page opens in the browser, away from the bridge
            if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(LuckyDrawWebDialog.this.url).getHost())) {
                openExternalUrl(url);
                return true;
            }

            // Links on the same host load in place. A null host on both sides also counts as
            // equal, because TextUtils.equals treats two nulls as equal.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }

    /**
     * Replaces the browser's JS dialogs with app dialogs. Each handler returns true, so the script
     * waits until its result is confirmed or cancelled.
     */
    private class ChromeClient extends WebChromeClient {

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onJsConfirm(WebView webView, String url, String message, final JsResult result) {
            // The OK button confirms, while the other button or a back-cancel cancels, so the
            // script always gets an answer.
            Dialog dialog = DialogFactory.createTwoButtonTextDialog(getContext(), message, "确定", "取消", (dialog1, which) -> result.confirm(), (dialog12, which) -> result.cancel());
            dialog.setOnCancelListener(dialog13 -> result.cancel());
            dialog.show();
            return true;
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
            Dialog dialog = DialogFactory.createTextDialog(getContext(), message, "确定", (dialog1, which) -> result.confirm());
            dialog.setOnCancelListener(dialog12 -> result.cancel());
            dialog.show();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
            // Prompts are shown like alerts, with one button and no input field, and confirm is
            // called without a value.
            Dialog dialog = DialogFactory.createTextDialog(getContext(), message, "确定", (dialog1, which) -> result.confirm());
            dialog.setOnCancelListener(dialog12 -> result.cancel());
            dialog.show();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (mPbProgress != null) {
                // At 100 the bar is hidden but keeps its layout space. Any other value shows it
                // with that progress.
                if (newProgress == 100) {
                    mPbProgress.setVisibility(View.INVISIBLE);
                } else {
                    mPbProgress.setVisibility(View.VISIBLE);
                    mPbProgress.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        /**
         * //文件上传
         */
        @Override
        public boolean onShowFileChooser(final WebView webView, ValueCallback<Uri[]> callback, final WebChromeClient.FileChooserParams fileChooserParams) {
            // The callback is kept until onActivityResult or a permission refusal answers it.
            filePathCallback = callback;
            if (hasPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                openFileChooser();
            } else {
                permissionHelper.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .compose(RxSchedulers.applyIoMainSchedulers())
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                openFileChooser();
                            } else {
                                // On refusal the page is answered with null, so the web view's
                                // chooser request does not stay open.
                                if (filePathCallback != null) {
                                    filePathCallback.onReceiveValue(null);
                                    filePathCallback = null;
                                }
                                ToastUtils.show("请在设置中开启读取相机和相册权限");
                            }
                        });
            }
            // Returning true tells the web view the chooser is handled here.
            return true;
        }
    }

    /**
     * Returns true only if every listed permission is granted. With no arguments the loop never
     * runs and it returns true.
     */
    private boolean hasPermissions(String... permissions) {
        if (null == permissionHelper) {
            permissionHelper = new RxPermissions(this);
        }
        for (String permission : permissions) {
            if (!permissionHelper.isGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    private void startVideoPicker() {
        // The callback checks the picked video and rejects it with a toast before any upload.
        videoPicker = new VideoPickHelper(getActivity(), new VideoPickHelper.VideoPickCallback() {

            @Override
            public void onVideoReady(File file, String url) {
                // MediaPlayer is used only to read the size and duration, and it is released
                // before the checks.
                MediaPlayer mp = createMediaPlayer(file);
                if (mp == null) {
                    ToastUtils.show("上传视频出错");
                    return;
                }
                // 本地信息
                int videoWidth = mp.getVideoWidth();
                int videoHeight = mp.getVideoHeight();
                long duration = mp.getDuration();
                mp.release();
                long size = file.length();

                // 16 * 1000 is 16000 ms, so 15999 ms passes and 16000 ms is rejected. Anything
                // under 3000 ms is rejected next.
                if (duration >= 16 * 1000) {
                    ToastUtils.show("视频长度不能超过15秒");
                    return;
                }

                if (duration < 3000) {
                    ToastUtils.show("视频长度不能小于3秒");
                    return;
                }

                // 10 * 1024 * 1024 is 10485760 bytes; a file of exactly that size still passes.
                if (size > 10 * 1024 * 1024) {
                    ToastUtils.show("文件不能大于10M");
                    return;
                }

                String path = file.getAbsolutePath();
                presenter.uploadVideoWithCover(path, duration, videoWidth, videoHeight, size);
            }
        });

        videoPicker.showVideoPicker(2004, 2003);
    }

    private MediaPlayer createMediaPlayer(File video) {
        // Returns null if MediaPlayer.create fails or throws, and onVideoReady turns that into an
        // error toast.
        try {
            return MediaPlayer.create(getActivity(), Uri.fromFile(video));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    //支持js
    private void openCamera() {
        // Only camera permission is checked. When it is missing, a message points to settings and
        // no permission request is made.
        if (hasPermissions(Manifest.permission.CAMERA)) {
            startVideoPicker();
        } else {
            DialogFactory.showMessageDialog(getActivity(), "请在设置中开启相机权限");
        }
    }

    private void openFileChooser() {
        // Offers any openable file type. The result returns under request code 110 to
        // onActivityResult.
        Intent mediaIntent = new Intent(Intent.ACTION_GET_CONTENT);
        mediaIntent.setType("*/*");
        mediaIntent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(mediaIntent, 110);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110 && filePathCallback != null) {
            // A cancelled pick or a missing intent sends null. A picked file is wrapped in a
            // one-element array, so RESULT_OK with one Uri gives [uri].
            Uri uri = (resultCode == Activity.RESULT_OK && data != null) ? data.getData() : null;
            filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            filePathCallback = null;
        }
    }

    private void shareToPlatform(String type, ShareToWechat wechatShare, ShareToTencent tencentShare) {
        // shareMedia "web" shares a link card and "image" shares the picture. Any other shareMedia
        // value, or an unknown type, does nothing. QQ and Qzone outcomes go through
        // reportShareResult with 1 for complete and 2 for cancel or error.
        if (TextUtils.equals(shareMedia, "web")) {
            switch (type) {
                case "SHARE_WX_FIREND":
                    wechatShare.shareToSceneSession(shareTitle, shareDesc, shareLink, shareImage, R.mipmap.ic_launcher);
                    break;
                case "SHARE_WX_CIRCLE":
                    wechatShare.shareToTimeline(shareTitle, shareDesc, shareLink, shareImage, R.mipmap.ic_launcher);
                    break;
                case "SHARE_QQ":
                    tencentShare.shareToQQ(shareTitle, shareDesc, shareLink, shareImage, new IUiListener() {
                        @Override
                        public void onCancel() {
                            reportShareResult(3, 2);
                        }

                        @Override
                        public void onComplete(Object response) {
                            reportShareResult(3, 1);
                        }

                        @Override
                        public void onError(UiError e) {
                            reportShareResult(3, 2);
                        }
                    });
                    break;
                case "SHARE_QQ_ZONE":
                    tencentShare.shareToQzone(shareTitle, shareDesc, shareLink, shareImage, new IUiListener() {
                        @Override
                        public void onCancel() {
                            reportShareResult(4, 2);
                        }

                        @Override
                        public void onComplete(Object response) {
                            reportShareResult(4, 1);
                        }

                        @Override
                        public void onError(UiError e) {
                            reportShareResult(4, 2);
                        }
                    });
                    break;
            }
        } else if (TextUtils.equals(shareMedia, "image")) {
            switch (type) {
                case "SHARE_WX_FIREND":
                    // WeChat image shares first download shareImage to a file through Glide; the
                    // share starts only when the download is ready.
                    GlideApp.with(this)
                            .asFile()
                            .load(shareImage)
                            .into(new SimpleTarget<File>() {
                                @Override
                                public void onResourceReady(File resource, Transition<? super File> transition) {
                                    wechatShare.shareToSceneSessionImage(resource);
                                }
                            });
                    break;
                case "SHARE_WX_CIRCLE":
                    GlideApp.with(this)
                            .asFile()
                            .load(shareImage)
                            .into(new SimpleTarget<File>() {
                                @Override
                                public void onResourceReady(File resource, Transition<? super File> transition) {
                                    wechatShare.shareToTimeLineImage(resource);
                                }
                            });
                    break;
                case "SHARE_QQ":
                    GlideApp.with(this)
                            .asBitmap()
                            .load(shareImage)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // QQ image sharing takes a local path, so the downloaded
                                    // bitmap is saved to the cache first.
                                    File file = ImageUtils.saveBitmapToCache(getContext(), resource);
                                    tencentShare.shareToQQImage(file.getAbsolutePath(), new IUiListener() {
                                        @Override
                                        public void onCancel() {
                                            reportShareResult(3, 2);
                                        }

                                        @Override
                                        public void onComplete(Object response) {
                                            reportShareResult(3, 1);
                                        }

                                        @Override
                                        public void onError(UiError e) {
                                            reportShareResult(3, 2);
                                        }
                                    });
                                }
                            });
                    break;
                case "SHARE_QQ_ZONE":
                    // Qzone in image mode still sends the link card with title, description, link
                    // and image.
                    tencentShare.shareToQzone(shareTitle, shareDesc, shareLink, shareImage, new IUiListener() {
                        @Override
                        public void onCancel() {
                            reportShareResult(4, 2);
                        }

                        @Override
                        public void onComplete(Object response) {
                            reportShareResult(4, 1);
                        }

                        @Override
                        public void onError(UiError e) {
                            reportShareResult(4, 2);
                        }
                    });
                    break;
            }
        }
    }

    private void showShareDialog() {
        // Needs a title, a link and an image; if any one is empty, no dialog appears. The share
        // singletons are initialised each time before the dialog is shown.
        if (TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareLink) || TextUtils.isEmpty(shareImage)) {
            return;
        }

        wechatShare = ShareToWechat.getInstance();
        wechatShare.init(getContext());
        tencentShare = ShareToTencent.getInstance();
        tencentShare.init(getActivity());

        Map<String, String> param = new HashMap<>();
        String urlRoot = this.url;
        if (!TextUtils.isEmpty(urlRoot)) {
            // UrlRoot is url without its query, so a/b?x=1 becomes a/b. An empty or null url is
            // kept as it is.
            urlRoot = this.url.split("\\?")[0];
        }
        param.put("UrlRoot", urlRoot);

        ShareDialog dialog = new ShareDialog();
        dialog.setShareState(0, "");
        dialog.buildItems(new ArrayList<>());
        dialog.show(getChildFragmentManager(), "share");
        // The listener is set after show. Each chosen platform type goes to shareToPlatform with
        // the share objects initialised above.
        dialog.setListener(type -> {
            LuckyDrawWebDialog.this.shareToPlatform(type, wechatShare, tencentShare);
        });
    }

    /**
     * 录音
     */
    private void startAudioRecord(String maxLength) {
        RecordAudioNeteaseDialog dialog = new RecordAudioNeteaseDialog();

        Bundle args = new Bundle();
        // maxLength must be an integer string. Integer.valueOf throws NumberFormatException for
        // anything else, including null.
        args.putInt("audioMaxTime", Integer.valueOf(maxLength));
        dialog.setArguments(args);
        dialog.show(getChildFragmentManager(), "audioRecord");

        dialog.setTimerCallback(new CircleTimerView.RecordSendListener() {
            @Override
            public void onRecordComplete(String content, int duration) {
                // The finished recording's content and duration are handed to the presenter for
                // upload.
                presenter.uploadAudio(content, duration);
            }
        });
    }

    @Override
    public void showImageInfo(String url, int seconds, long size) {
        // 音频上传完成后, 通知网页
        JSONObject object = new JSONObject();
        // If building the JSON fails, a toast is shown and the page is not told.
        try {
            object.put("url", url);
            object.put("length", seconds);
            object.put("fileLength", size);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.show("上传出错");
            return;
        }
        mWebview.loadUrl("javascript:setAudioUrl(" + object.toString() + ")");
    }

    @Override
    public void showImageDetail(String url, long duration, String coverUrl, int width, int height, long size) {
        // The cast binds to duration before the division, so milliseconds become whole seconds;
        // 12345 becomes 12.
        int length = (int) duration / 1000;

        JSONObject object = new JSONObject();
        try {
            object.put("url", url);
            object.put("length", length);
            object.put("width", width);
            object.put("height", height);
            object.put("thumb", coverUrl);
            object.put("fileLength", size);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.show("上传出错");
            return;
        }
        // The page's setVideoUrl receives url, length in seconds, width, height, thumb and
        // fileLength.
        mWebview.loadUrl("javascript:setVideoUrl(" + object.toString() + ")");
    }

    /**
     * 打开外部url
     */
    private void openExternalUrl(String url) {
        Intent intent = new Intent();
        // A VIEW intent lets the system pick an app that can open the link.
        intent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        try {
            startActivity(intent);
        } catch (Exception e) {
            // When no app can open the link, or the start fails, the dialog is closed.
            dismiss();
        }
    }

    @Override
    public void showImageType(InviteImageType type) {
        // Status 5 is the only one treated as success. imageType 2 is sent as "video" and every
        // other value as "image".
        if (type.uploadStatus == 5) {
            ToastUtils.show("上传成功");
            JSONObject object = new JSONObject();
            try {
                object.put("index", type.position);
                object.put("type", type.imageType == 2 ? "video" : "image");
                object.put("mediaUrl", type.imageUrl);
                if (!TextUtils.isEmpty(type.videoUrl)) {
                    object.put("videoUrl", type.videoUrl);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The call still runs if adding a key failed, carrying whatever keys were set before
            // the failure.
            mWebview.loadUrl("javascript:addMediaComplete(" + object.toString() + ")");
        } else {
            ToastUtils.show("上传失败");
        }

    }

    @Override
    public void showEmpty() {
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        // Gives the presenter this fragment's lifecycle.
        return getLifecycle();
    }

    // post加载
    private void loadPostPage() {
        // The body is the Base64 of a JSON object holding userId and familyId from the stored
        // account. If building it fails, the post goes ahead with the empty content string.
        String content = "";
        try {
            UserAccountEntity accountEntity = UserSession.getInstance().loadFromDb();
            JSONObject object = new JSONObject();
            object.put("userId", accountEntity.getUserId());
            object.put("familyId", accountEntity.getFamilyId());
            content = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // url is posted as it came from the arguments, without placeholder replacement or the
        // project id.
        mWebview.postUrl(url, Base64.encode(content.getBytes(), Base64.DEFAULT));
    }
}
