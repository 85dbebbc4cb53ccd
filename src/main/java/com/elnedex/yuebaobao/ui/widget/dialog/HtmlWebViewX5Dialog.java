/*
 * Hosts an X5 WebView inside a dialog sized from its arguments and links the loaded page to native
 * features. init reads the arguments, applies the WebView settings, then either POSTs
 * Base64-encoded user JSON to the page URL or GETs the URL after placeholder substitution.
 * EventJsContent events carry a string type code that drives sharing, navigation, audio or video
 * capture and token fetches, and results go back to the page through loadUrl("javascript:...")
 * calls. UploadPresenter's view is this dialog, so its InviteImageView callbacks are where upload
 * and token results arrive. EventBus registration happens in onResume and unregistration in
 * onDestroyView.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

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
import com.elnedex.yuebaobao.eventbus.EventAddCalendarSuccess;
import com.elnedex.yuebaobao.eventbus.EventExchangeLifeCardSuccess;
import com.elnedex.yuebaobao.eventbus.EventJsContent;
import com.elnedex.yuebaobao.eventbus.EventLoginWechat;
import com.elnedex.yuebaobao.eventbus.EventMemberPaySuccess;
import com.elnedex.yuebaobao.eventbus.EventMemberUpgrade;
import com.elnedex.yuebaobao.eventbus.EventWBShare;
import com.elnedex.yuebaobao.model.InviteImageType;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.nim.session.helper.VideoPickHelper;
import com.elnedex.yuebaobao.presenter.UploadPresenter;
import com.elnedex.yuebaobao.presenter.view.InviteImageView;
import com.elnedex.yuebaobao.ui.activity.attestation.CircleTimerView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.X5WebView;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.ImageUtils;
import com.elnedex.yuebaobao.util.LogHelper;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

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
 * h5页面
 */

public class HtmlWebViewX5Dialog extends BaseDialog implements InviteImageView {

    //WebView
    @Bind(R.id.webview)
    X5WebView mWebview;
    /**
     * Progress bar driven by ChromeClient.onProgressChanged; it is visible while a load is under
     * 100 and hidden at 100.
     */
    @Bind(R.id.pb_progress)
    ProgressBar mPbProgress;

    /**
     * Created in init with this dialog as its view; startAudioRecord, openVideoRecorder and the
     * type 26 event call into it, and its results come back through the InviteImageView methods
     * below.
     */
    private UploadPresenter webPresenter;
    //文件上传
    private ValueCallback<Uri[]> uploadCallback;
    /**
     * Built in init from the host activity; checkPermissions creates one bound to this fragment
     * instead if it is still null.
     */
    protected RxPermissions permissionHelper;
    /**
     * Replaced by a new helper each time openVideoRecorder runs.
     */
    private VideoPickHelper videoRecordHelper;
    /**
     * These share fields are overwritten together from the shareContent JSON of type 3, 29, 32 and
     * 33 events; optString yields an empty string for a missing key, and an empty title, link or
     * image makes both share dialogs return without showing.
     */
    private String shareMedia;//分享类型 链接web 文字 text 图片 image
    private String shareLink;//访问链接
    private String shareImage;//分享图标
    private String shareTitle;//分享点击字
    private String shareDesc;// 分享描述信息
    private String isReConfig;

    /**
     * Holds the argument URL (after substitution in GET mode) and is reused as the reload target,
     * the host that decides in-app versus external links, and the back-history anchor in POST
     * mode.
     */
    private String pageUrl;
    @Bind(R.id.root)
    RelativeLayout mRoot;
    private ShareToWechat wechatShare;
    private ShareToTencent tencentShare;
    /**
     * Set from a share event's JSON and put back to false straight after, so one event's flag
     * never carries into the next.
     */
    private boolean showDialog = false;
    /**
     * Only the exact, case-sensitive text "POST" selects the POST path; null or any other value,
     * such as "post", falls to GET.
     */
    private String httpMethod;
    /**
     * Gates the reload on EventMemberUpgrade; it defaults to false when the argument is missing.
     */
    private boolean isMember = false;

    @Override
    protected int getLayout() {
        return R.layout.dialog_webview_x5;
    }

    @Override
    protected void init(View view) {
        // Missing size arguments default to 0; the values go straight into LinearLayout params, so
        // mRoot's parent must be a LinearLayout or the cast throws ClassCastException.
        int width = getArguments().getInt("HTML_WIDTH", 0);
        int height = getArguments().getInt("HTML_HEIGHT", 0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRoot.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        mRoot.setLayoutParams(layoutParams);

        permissionHelper = new RxPermissions(getActivity());
        webPresenter = new UploadPresenter();
        webPresenter.setView(this);

        isMember = getArguments().getBoolean("HTML_MEMBER", false);
        pageUrl = getArguments().getString("HTML_URL");
        httpMethod = getArguments().getString("HTML_METHOD");
        // Settings and clients must be in place before either load below, so the first request
        // already carries the user agent suffix, the JS bridge and the URL routing.
        initWebSettings();

        if(TextUtils.equals(httpMethod, "POST")) {
            postUserInfo();
        } else {
            try {
                // Placeholders are filled only with a logged-in user; for example
                // "p?uid=${userId}&v=${appVersion}" with user 42 becomes "p?uid=42&v=1.0.0".
                if (!TextUtils.isEmpty(UserSession.getInstance().getUserId()) && !TextUtils.isEmpty(pageUrl)) {
                    pageUrl = pageUrl.replace("${userId}", UserSession.getInstance().getUserId());
                    pageUrl = pageUrl.replace("${isService}", UserSession.getInstance().getIsService());
                    pageUrl = pageUrl.replace("${name}", AppUtils.getAppName(getContext()));
                    pageUrl = pageUrl.replace("${appVersion}", "1.0.0");
                } else {
                    // Without a user only ${name} is replaced, so any other placeholder stays in
                    // the URL as literal text.
                    pageUrl = pageUrl.replace("${name}", AppUtils.getAppName(getContext()));
                }
            } catch (Exception e) {
                // Any replace failure, including a null pageUrl, is reported through CrashReport,
                // and loading goes on with the URL as far as it was substituted.
                CrashReport.postCatchedException(new Throwable("Web replace url error:" + e.getMessage()));
            }
            // Only the GET path goes through appendProjectId; postUserInfo posts to the argument
            // URL as given.
            pageUrl = ImageUrlUtils.appendProjectId(pageUrl);
            mWebview.loadUrl(pageUrl);
        }
    }

    private void initWebSettings() {
        WebSettings webSettings = mWebview.getSettings();

        String userAgent = webSettings.getUserAgentString();
        // The page sees the default agent string followed by "/Elnedex.Yuebaobao/1.0.0".
        webSettings.setUserAgentString(userAgent + "/Elnedex.Yuebaobao" + "/" + "1.0.0");

        com.tencent.smtt.sdk.CookieManager.getInstance().setAcceptCookie(true);

        webSettings.setJavaScriptEnabled(true);
        // Needs JavaScript enabled (set just above) for the page to reach WebJsBridge under the
        // name Yuebaobao.
        mWebview.addJavascriptInterface(new WebJsBridge(getContext()), "Yuebaobao");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(2);

        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);

        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);

        // PageClient decides which URLs leave the WebView; ChromeClient supplies native JS
        // dialogs, the progress bar and the file chooser.
        mWebview.setWebViewClient(new PageClient());
        mWebview.setWebChromeClient(new ChromeClient());
    }

    /**
     * Offers any MIME type that can be opened as a stream; the pick comes back in onActivityResult
     * under the same request code.
     */
    private void openFileChooser() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.setType("*/*");
        i.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(i, 0x006E);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with a pending callback is handled; the callback is answered once
        // and then cleared, so the next chooser request can store a fresh one.
        if (requestCode == 0x006E && uploadCallback != null) {
            Uri uri = (resultCode == Activity.RESULT_OK && data != null) ? data.getData() : null;
            // A picked item becomes a one-element array; a cancel, an empty result or missing data
            // sends null, which the WebView treats as no selection.
            uploadCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            uploadCallback = null;
        }
    }

    /**
     * Opens the standard share sheet only when title, link and image are all non-empty; otherwise
     * it returns silently. The share singletons are initialised first because the chosen platform
     * is passed to shareToPlatform along with them.
     */
    private void showShareDialog() {
        if (TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareLink) || TextUtils.isEmpty(shareImage)) {
            return;
        }
        wechatShare = ShareToWechat.getInstance();
        wechatShare.init(getContext());

        tencentShare = ShareToTencent.getInstance();
        tencentShare.init(getActivity());
        Map<String, String> shareParams = new HashMap<>();


        String urlRoot = pageUrl;
        shareParams.put("UrlRoot", TextUtils.isEmpty(urlRoot) ? pageUrl.split("\\?")[0] : urlRoot);
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.setShareState(0, "");
        shareDialog.buildItems(new ArrayList<>());

        // Shown in the child fragment manager, so the sheet belongs to this dialog rather than to
        // the activity.
        shareDialog.show(getChildFragmentManager(),"share");

        shareDialog.setListener(new ShareDialog.OnShareListener() {
            @Override
            public void onShare(String platform) {
                shareToPlatform(platform, wechatShare, tencentShare);
            }
        });
    }

    /**
     * Same checks and flow as showShareDialog but with ShareNweYearDialog; events 32 and 33 use
     * it.
     */
    private void showNewYearShareDialog() {
        if (TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareLink) || TextUtils.isEmpty(shareImage)) {
            return;
        }
        wechatShare = ShareToWechat.getInstance();
        wechatShare.init(getContext());

        tencentShare = ShareToTencent.getInstance();
        tencentShare.init(getActivity());
        Map<String, String> shareParams = new HashMap<>();


        String urlRoot = pageUrl;
        shareParams.put("UrlRoot", TextUtils.isEmpty(urlRoot) ? pageUrl.split("\\?")[0] : urlRoot);
        ShareNweYearDialog shareNweYearDialog = new ShareNweYearDialog();
        shareNweYearDialog.setShareParams(0,"");
        shareNweYearDialog.setShareChannels(new ArrayList<>());

        shareNweYearDialog.show(getChildFragmentManager(),"share");

        shareNweYearDialog.setShareListener(new ShareNweYearDialog.ShareListener() {
            @Override
            public void onShare(String platform) {
                shareToPlatform(platform,wechatShare,tencentShare);
            }
        });
    }

    /**
     * Branches first on shareMedia: "web" sends title, description, link and image; "image" sends
     * just the image where the platform allows; any other value does nothing. QQ and QZone report
     * back through IUiListener, mapped to notifyShareResult with 3 or 4 and result 1 for success
     * or 2 for cancel or error, while WeChat outcomes arrive later as EventLoginWechat.
     */
    private void shareToPlatform(String platform, ShareToWechat wechatShare, ShareToTencent tencentShare) {
        if (TextUtils.equals(shareMedia, "web")) {
            switch (platform) {
                case "SHARE_WX_CIRCLE":
                    //微信朋友圈
                    wechatShare.shareToTimeline(shareTitle, shareDesc, shareLink, shareImage, R.mipmap.ic_launcher);
                    break;
                case "SHARE_WX_FIREND":
                    //微信好友
                    wechatShare.shareToSceneSession(shareTitle, shareDesc, shareLink, shareImage, R.mipmap.ic_launcher);
                    break;
                case "SHARE_QQ":
                    // Cancel and error both report result 2; only onComplete reports 1.
                    tencentShare.shareToQQ(shareTitle, shareDesc, shareLink, shareImage, new IUiListener() {
                        @Override
                        public void onCancel() {
                            notifyShareResult(3, 2);
                        }

                        @Override
                        public void onComplete(Object o) {
                            notifyShareResult(3, 1);
                        }

                        @Override
                        public void onError(UiError uiError) {
                            notifyShareResult(3, 2);
                        }
                    });
                    break;
                case "SHARE_QQ_ZONE":
                    tencentShare.shareToQzone(shareTitle, shareDesc, shareLink, shareImage, new IUiListener() {
                        @Override
                        public void onCancel() {
                            notifyShareResult(4, 2);
                        }

                        @Override
                        public void onComplete(Object o) {
                            notifyShareResult(4, 1);
                        }

                        @Override
                        public void onError(UiError uiError) {
                            notifyShareResult(4, 2);
                        }
                    });
                    break;

            }
        } else if (TextUtils.equals(shareMedia, "image")) {
            // 图片

            switch (platform) {
                case "SHARE_WX_CIRCLE":
                    //微信朋友圈
                    GlideApp.with(getContext()).asFile().load(shareImage)
                            .into(new SimpleTarget<File>() {
                                @Override
                                public void onResourceReady(File resource, Transition<? super File> transition) {
                                    wechatShare.shareToTimeLineImage(resource);
                                }
                            });
                    break;
                case "SHARE_WX_FIREND":
                    //微信好友
                    GlideApp.with(getContext()).asFile().load(shareImage)
                            .into(new SimpleTarget<File>() {
                                @Override
                                public void onResourceReady(File resource, Transition<? super File> transition) {
                                    wechatShare.shareToSceneSessionImage(resource);
                                }
                            });
                    break;
                case "SHARE_QQ":
                    // The QQ image share needs a local path, so the bitmap is saved to the cache
                    // and its absolute path is passed on.
                    GlideApp.with(getContext()).asBitmap()
                            .load(shareImage)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    File file = ImageUtils.saveBitmapToCache(getContext(), resource);
                                    tencentShare.shareToQQImage(file.getAbsolutePath(), new IUiListener() {
                                        @Override
                                        public void onCancel() {
                                            notifyShareResult(3, 2);
                                        }

                                        @Override
                                        public void onComplete(Object o) {
                                            notifyShareResult(3, 1);
                                        }

                                        @Override
                                        public void onError(UiError uiError) {
                                            notifyShareResult(3, 2);
                                        }
                                    });
                                }
                            });
                    break;
                case "SHARE_QQ_ZONE":
                    // Even in image mode, QZone gets the same link-style share as in web mode.
                    tencentShare.shareToQzone(shareTitle, shareDesc, shareLink, shareImage, new IUiListener() {
                        @Override
                        public void onCancel() {
                            notifyShareResult(4, 2);
                        }

                        @Override
                        public void onComplete(Object o) {
                            notifyShareResult(4, 1);
                        }

                        @Override
                        public void onError(UiError uiError) {
                            notifyShareResult(4, 2);
                        }
                    });
                    break;

            }
        }
    }

    /**
     * Sends an upload result to the page's setAudioUrl, e.g. url "a.mp3", length 12, fileLength
     * 20480 gives setAudioUrl({"url":"a.mp3","length":12,"fileLength":20480}).
     */
    @Override
    public void showImageInfo(String audioUrl, int length, long fileLength) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", audioUrl);
            jsonObject.put("length", length);
            jsonObject.put("fileLength", fileLength);

        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showToast("上传出错");
            return;
        }
        // The JSON text is placed directly as a JavaScript object literal argument, so no quoting
        // is needed.
        mWebview.loadUrl("javascript:setAudioUrl(" + jsonObject.toString() + ")");
    }

    @Override
    public void showImageDetail(String videoUrl, long duration, String imageUrl, int width, int height, long fileLength) {
        // The cast binds before the division: duration 15999 ms becomes int 15999, then 15
        // seconds.
        int sec = (int) duration / 1000;

        JSONObject json = new JSONObject();
        try {
            json.put("url", videoUrl);
            json.put("length", sec);
            json.put("width", width);
            json.put("height", height);
            json.put("thumb", imageUrl);
            json.put("fileLength", fileLength);

        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showToast("上传出错");
            return;
        }
        // On a JSON error the method returns after a toast, so setVideoUrl is never called with
        // partial data.
        mWebview.loadUrl("javascript:setVideoUrl(" + json.toString() + ")");
    }

    @Override
    public void showMessage(String token) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", UserSession.getInstance().getUserId());
            json.put("tk", token);
            mWebview.loadUrl(String.format(Locale.CHINA, "javascript:updateWebToken(%s)", json.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back first steps through WebView history; only with no history does it fall to super.
        if (mWebview.canGoBack()) {
            // In POST mode the first page cannot simply be revisited by goBack, so its entry is
            // detected by comparing URLs against pageUrl.
            if(TextUtils.equals(httpMethod, "POST")) {
                //post请求
                WebBackForwardList list = mWebview.copyBackForwardList();
                String url = list.getCurrentItem().getUrl();
                if(TextUtils.equals(url, pageUrl)) {
                    // Already on the posted page, so back leaves the dialog through super.
                    return super.onBackPressedSupport();
                } else {
                    // The entry before the current one, e.g. current index 2 checks entry 1; an
                    // index of 0 gives -1 and the else branch below.
                    int lastIndex = list.getCurrentIndex() - 1;
                    if(lastIndex >= 0) {
                        url = list.getItemAtIndex(lastIndex).getUrl();
                        if (TextUtils.equals(url, pageUrl)) {
                            // History is cleared and the POST is sent again with fresh user info
                            // instead of stepping back, then the page is told through
                            // backPageAction.
                            mWebview.clearHistory();
                            postUserInfo();
                            //通知h5页面
                            mWebview.loadUrl("javaScript:backPageAction()");
                        } else {
                            mWebview.goBack();
                        }
                    } else {
                        //通知h5页面
                        mWebview.loadUrl("javaScript:backPageAction()");
                        // With no earlier entry the page is notified before goBack runs.
                        mWebview.goBack();
                    }
                }
            } else {
                //不是post请求
                mWebview.goBack();
            }
            // Returned on every path where the WebView handled navigation itself.
            return false;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        // Unregistered first so no events reach a WebView that is being torn down.
        EventBus.getDefault().unregister(this);
        if (mWebview != null) {
            // JavaScript is switched off and history cleared before destroy, so nothing more runs
            // in the page.
            mWebview.getSettings().setJavaScriptEnabled(false);
            mWebview.clearHistory();
            mWebview.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void showImageType(InviteImageType resBean) {
        // Only uploadStatus 5 takes the success path; every other status shows the failure toast,
        // and the page is not called.
        if (resBean.uploadStatus == 5) {
            ToastUtils.showToast("上传成功");
            JSONObject json = new JSONObject();
            try {
                json.put("index", resBean.position);
                // imageType 2 maps to "video"; any other value maps to "image".
                json.put("type", resBean.imageType == 2 ? "video" : "image");
                json.put("mediaUrl", resBean.imageUrl);
                // videoUrl is added only when non-empty, so image results omit the key.
                if (!TextUtils.isEmpty(resBean.videoUrl)) {
                    json.put("videoUrl", resBean.videoUrl);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reached even after a JSONException, so the page can receive an object missing fields
            // put after the failure.
            mWebview.loadUrl("javascript:addMediaComplete(" + json.toString() + ")");
        } else {
            ToastUtils.showToast("上传失败");
        }
    }

    @Subscribe
    public void onEventMainThread(final EventJsContent event) {
        // Handlers touch views and start dialogs, so each event is moved onto the UI thread of the
        // host activity.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Events with a non-empty title are ignored entirely; all type dispatch below runs
                // only when the title is empty.
                if (TextUtils.isEmpty(event.title)) {
                    if (TextUtils.equals(event.type, "3")) {
                        try {
                            JSONObject json = new JSONObject(event.shareContent);
                            json.optString("isShare");
                            shareMedia = json.optString("shareMedia");
                            shareLink = json.optString("shareLink");
                            shareImage = json.optString("shareImage");
                            shareTitle = json.optString("shareTitle");
                            shareDesc = json.optString("shareDesc");
                            isReConfig = json.optString("isReConfig");
                            // A missing showDialog key defaults to false, so type 3 then only
                            // stores the share fields for a later type 4.
                            showDialog = json.optBoolean("showDialog", false);
                            if (showDialog) {
                                showShareDialog();
                            }
                            // Cleared so the flag never survives into a later event.
                            showDialog = false;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else if (TextUtils.equals(event.type, "4")) {
                        // Shows the sheet with whatever share fields an earlier event stored; with
                        // none stored it returns without showing.
                        showShareDialog();
                    } else if (TextUtils.equals(event.type, "7")) {
                        // Type 7 closes this dialog from the page.
                        dismiss();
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
                        // The current pageUrl is handed to the recharge screen together with the
                        // "web" and "浏览" labels.
                        ActivityNavigator.openDiamondRecharge(getContext(), "web", "浏览", pageUrl);
                    } else if (TextUtils.equals(event.type, "25")) {
                        //录音
                        startAudioRecord(event.shareContent);
                    } else if (TextUtils.equals(event.type, "26")) {
                        // The token comes back asynchronously in showMessage.
                        webPresenter.fetchWebToken();
                    } else if (TextUtils.equals(event.type, "27")) {
                        // Only checks the camera permission; if it is missing a tip dialog is
                        // shown and nothing is requested.
                        requestCameraAndRecord();
                    } else if (TextUtils.equals(event.type, "28")) {
                        mWebview.loadUrl("javascript:loadJsMethod(123)");
                    } else if (TextUtils.equals(event.type, "29")) {
                        try {
                            // Unlike type 3, types 29 and 33 always try to show the sheet, still
                            // subject to its non-empty field check.
                            JSONObject json = new JSONObject(event.shareContent);
                            json.optString("isShare");
                            shareMedia = json.optString("shareMedia");
                            shareLink = json.optString("shareLink");
                            shareImage = json.optString("shareImage");
                            shareTitle = json.optString("shareTitle");
                            shareDesc = json.optString("shareDesc");
                            isReConfig = json.optString("isReConfig");
                            showShareDialog();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else if (TextUtils.equals(event.type, "31")) {
                            // event.content is spliced in raw, so it must already be a valid
                            // JavaScript expression, e.g. {"model":"x"} becomes
                            // getDeviceInfo({"model":"x"}).
                            mWebview.loadUrl("javascript:getDeviceInfo("+event.content+")");

                    }else if (TextUtils.equals(event.type, "32")) {
                        try {
                            // Same as type 3 but with the alternate sheet from
                            // showNewYearShareDialog.
                            JSONObject json = new JSONObject(event.shareContent);
                            json.optString("isShare");
                            shareMedia = json.optString("shareMedia");
                            shareLink = json.optString("shareLink");
                            shareImage = json.optString("shareImage");
                            shareTitle = json.optString("shareTitle");
                            shareDesc = json.optString("shareDesc");
                            isReConfig = json.optString("isReConfig");
                            showDialog = json.optBoolean("showDialog", false);
                            if (showDialog) {
                                showNewYearShareDialog();
                            }
                            showDialog = false;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if(TextUtils.equals(event.type, "33")){
                        try {
                            JSONObject json = new JSONObject(event.shareContent);
                            json.optString("isShare");
                            shareMedia = json.optString("shareMedia");
                            shareLink = json.optString("shareLink");
                            shareImage = json.optString("shareImage");
                            shareTitle = json.optString("shareTitle");
                            shareDesc = json.optString("shareDesc");
                            isReConfig = json.optString("isReConfig");
                            showNewYearShareDialog();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Subscribe
    public void onEventMainThread(EventLoginWechat event) {

        //分享到微信平台
        int platform;
        // Maps the event to a platform code: type 300 gives 1, anything else 2.
        if (event.type == 300) {
            platform = 1;
        } else {
            platform = 2;
        }

        // Only responseType 1 or 2 is reported; e.g. type 300 with responseType 1 calls
        // notifyShareResult(1, 1), and the page gets shareCallback(1). Other response types are
        // ignored.
        if (event.responseType == 1) {
            notifyShareResult(1, platform);
        } else if (event.responseType == 2) {
            notifyShareResult(2, platform);
        }
    }

    /**
     * Routes links: payment-app schemes and other hosts go to the system, while same-host pages
     * stay in the WebView.
     */
    private class PageClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {

            // The request-based overload applies none of the routing rules below and just defers
            // to the default behaviour.
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {

            // Payment-app URLs cannot load in the WebView, so they are passed to the system and
            // the WebView does not load them.
            if (s.startsWith("weixin://wap/pay?")) {
                openExternalApp(s);
                return true;
            }
            if (s.startsWith("alipays://platformapi")) {
                openExternalApp(s);
                return true;
            }
            // another site's page opens in the browser, away from the bridge
            if (!TextUtils.equals(Uri.parse(s).getHost(), Uri.parse(pageUrl).getHost())) {
                openExternalApp(s);
                return true;
            }

            // Reached only for links on the page's own host; a URL without a host, such as tel:,
            // gives a null host, differs from the page host and so is sent out above.
            return super.shouldOverrideUrlLoading(webView, s);

        }

        @Override
        public void onPageFinished(WebView webView, String s) {

            super.onPageFinished(webView, s);
            // Runs after every finished page, so each page loaded in the dialog receives
            // setVersion.
            mWebview.loadUrl("javascript:setVersion(1.0.0)");

        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }


        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }
    }

    /**
     * Replaces the page's JS dialogs with native ones; each handler returns true and resolves the
     * JsResult on every exit path, because the page's script waits until the result is confirmed
     * or cancelled.
     */
    private class ChromeClient extends WebChromeClient {


        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onJsConfirm(WebView webView, String s, String s1, final JsResult jsResult) {
            // OK confirms, Cancel cancels, and dismissing by back or outside touch also cancels.
            Dialog dialog = DialogFactory.createConfirmDialog(getContext(), s1, "确定", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    jsResult.confirm();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    jsResult.cancel();
                }
            });
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    jsResult.cancel();
                }
            });
            dialog.show();
            return true;

        }

        @Override
        public boolean onJsAlert(WebView webView, String s, String s1, final JsResult jsResult) {
            // An alert has a single OK button; dismissing it without OK cancels the result.
            Dialog dialog = DialogFactory.createAlertDialog(getContext(), s1, "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    jsResult.confirm();
                }
            });
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    jsResult.cancel();
                }
            });
            dialog.show();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView webView, String s, String s1, String s2, final JsPromptResult jsPromptResult) {

            // The prompt is shown as a plain alert with no text field, so OK confirms without
            // supplying an entered value.
            Dialog dialog = DialogFactory.createAlertDialog(getContext(), s1, "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    jsPromptResult.confirm();
                }
            });
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    jsPromptResult.cancel();
                }
            });
            dialog.show();
            return true;
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            // At 100 the bar becomes INVISIBLE, which still keeps its layout space, rather than
            // GONE.
            if (i == 100) {
                mPbProgress.setVisibility(View.INVISIBLE);
            } else {
                mPbProgress.setVisibility(View.VISIBLE);
                mPbProgress.setProgress(i);
            }
            super.onProgressChanged(webView, i);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            // Stored before the permission check so that both the chooser result and the denial
            // path can answer the same callback.
            uploadCallback = valueCallback;
            if (checkPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                openFileChooser();
            } else {
                permissionHelper.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .compose(RxSchedulers.applyIoMainSchedulers())
                        .subscribe(isGrantCamera -> {
                            if (isGrantCamera) {
                                openFileChooser();
                            } else {
                                // On denial the WebView still gets an answer (null) and the
                                // callback is cleared, so the page can open the chooser again
                                // later.
                                if (uploadCallback != null) {
                                    uploadCallback.onReceiveValue(null);
                                    uploadCallback = null;
                                }
                                ToastUtils.showToast("请在设置中开启读取相机和相册权限");
                            }
                        });
            }
            // True tells the WebView the app owns the callback and will answer it.
            return true;

        }
    }

    /**
     * Opens the URL with ACTION_VIEW; if starting fails, for example when no app handles the
     * scheme, the whole dialog is dismissed instead.
     */
    private void openExternalApp(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        try {
            startActivity(intent);
        } catch (Exception e) {
            dismiss();
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        if (mWebview != null) {
            // Pauses the WebView together with the fragment; onResume undoes this.
            mWebview.onPause();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mWebview != null) {
            // Resumes the WebView paused in onPause.
            mWebview.onResume();
        }
        // onResume runs again after every onPause; register only once
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void startAudioRecord(String time) {
        Bundle bundle = new Bundle();
        // The content must be decimal integer text; null or non-numeric text makes Integer.valueOf
        // throw on the UI thread.
        bundle.putInt("audioMaxTime", Integer.valueOf(time));
        RecordAudioNeteaseDialog recordAudioFragment = new RecordAudioNeteaseDialog();
        recordAudioFragment.setArguments(bundle);
        recordAudioFragment.show(getChildFragmentManager(), "audioRecord");

        // When recording finishes, the file path and length in seconds go to the presenter for
        // upload.
        recordAudioFragment.setTimerCallback(new CircleTimerView.RecordSendListener() {
            @Override
            public void onRecordComplete(String filePath, int second) {
                webPresenter.uploadAudio(filePath, second);
            }
        });
    }


    private void postUserInfo() {
        // Posts {"userId":...,"familyId":...} read from the stored account; if JSON building fails
        // an empty body is posted.
        String postBody;
        try {
            UserAccountEntity accountEntity = UserSession.getInstance().loadFromDb();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", accountEntity.getUserId());
            jsonObject.put("familyId", accountEntity.getFamilyId());
            postBody = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            postBody = "";
        }

        // Base64.DEFAULT wraps output lines and ends with a newline, so the page receives encoded
        // text rather than raw JSON.
        mWebview.postUrl(pageUrl, Base64.encode(postBody.getBytes(), Base64.DEFAULT));
    }

    private void requestCameraAndRecord() {
        // Checks the camera permission only and never requests it; see the type 27 event.
        if (checkPermissions(Manifest.permission.CAMERA)) {
            openVideoRecorder();
        } else {
            DialogFactory.showTipDialog(getActivity(), "请在设置中开启相机权限");
        }
    }

    /**
     * 拍摄视频
     */
    private void openVideoRecorder() {
        // Validates a recorded video before upload: the MediaPlayer supplies width, height and
        // duration and is released before the checks, so no early return leaks it.
        videoRecordHelper = new VideoPickHelper(getActivity(), new VideoPickHelper.VideoPickCallback() {
            @Override
            public void onVideoReady(File file, String filePath) {
                //获取时长
                MediaPlayer mediaPlayer = createMediaPlayer(file);
                if (mediaPlayer == null) {
                    ToastUtils.showToast("上传视频出错");
                    return;
                }
                int width = mediaPlayer.getVideoWidth();
                int height = mediaPlayer.getVideoHeight();
                long duration = mediaPlayer.getDuration();
                mediaPlayer.release();
                long fileLength = file.length();
                // Accepted durations run from 3000 ms up to but not including 16000 ms; e.g. 15999
                // ms passes, while 16000 ms and 2999 ms are rejected.
                if (duration >= 1000 * 16) {
                    ToastUtils.showToast("视频长度不能超过15秒");
                    return;
                }

                if (duration < 1000 * 3) {
                    ToastUtils.showToast("视频长度不能小于3秒");
                    return;
                }

                // The size limit is 10485760 bytes; a file of exactly that size is still accepted.
                if (fileLength > 1024 * 1024 * 10) {
                    ToastUtils.showToast("文件不能大于10M");
                    return;
                }

                String fileName = file.getAbsolutePath();

                // Only a video that passes all three checks is uploaded with its measured size and
                // duration.
                webPresenter.uploadVideoWithCover(fileName, duration, width, height, fileLength);
            }
        });

        videoRecordHelper.showVideoPicker(2004, 2003);
    }

    /**
     * MediaPlayer.create returns null when it cannot open the file, and any exception is also
     * turned into null, so the caller needs only a null check.
     */
    private MediaPlayer createMediaPlayer(File file) {

        try {
            return MediaPlayer.create(getActivity(), Uri.fromFile(file));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }


    /**
     * 检查权限
     *
     * @param permissions 需要检测的所有权限
     * @return 是否所有的权限都已经授权
     */
    private boolean checkPermissions(String... permissions) {
        // Lazily creates a helper bound to this fragment when init has not run yet.
        if (permissionHelper == null) {
            permissionHelper = new RxPermissions(this);
        }

        // Returns false at the first missing permission; an empty argument list returns true.
        for (String permission : permissions) {
            if (!permissionHelper.isGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    @Subscribe
    public void onEventMainThread(EventMemberPaySuccess event) {
        // Posted to the WebView's queue so the load runs on its thread; in POST mode this reload
        // is a GET of pageUrl.
        mWebview.post(()-> {
            //刷新页面
            mWebview.loadUrl(pageUrl);
        });
    }

    @Subscribe
    public void onEventMainThread(EventMemberUpgrade event) {
        // Reloads only for dialogs opened with HTML_MEMBER set to true.
        if(isMember) {
            mWebview.post(()-> {
                //刷新页面
                mWebview.loadUrl(pageUrl);
            });
        }
    }

    @Subscribe
    public void onEventMainThread(EventAddCalendarSuccess event) {
        // Tells the page the calendar entry was added, on the WebView's thread.
        mWebview.post(()-> mWebview.loadUrl("javascript:addCalendarSuccess()"));
    }


    @Subscribe
    public void onEventMainThread(EventExchangeLifeCardSuccess event) {
        mWebview.post(()-> mWebview.loadUrl("javascript:exchangeLifeCardSuccess()"));
    }

    /**
     * The second argument is what the page receives through shareCallback; the backend call is
     * made after every share outcome, including cancels and errors.
     */
    private void notifyShareResult(int who, int result) {
        //通知h5
        if (mWebview != null) {
            mWebview.loadUrl("javascript:shareCallback(" + result + ")");
        }
        //通知后台
        UserApi2.getShare().compose(RxSchedulers.applyIoMainSchedulers())
                .doOnError(throwable -> LogHelper.logInfo(throwable.getMessage()))
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe();
    }

    @Subscribe
    public void onEventMainThread(EventWBShare event) {
        if (event != null) {
            // Status 1 reports success and 2 reports failure; any other status is ignored.
            switch (event.status) {
                case 1:
                    notifyShareResult(5, 1);
                    break;   // 分享成功
                case 2:
                    notifyShareResult(5, 2);
                    break;   // 分享失败
            }
        }
    }

    @Override
    public void hideLoading() {
        // Only a BaseActivity host can show the loader; with any other host the cast failure is
        // swallowed and nothing is shown.
        try {
            ((BaseActivity) getContext()).hideLoading2();
        } catch (Exception e) {
        }
    }

    @Override
    public void showLoading() {
        // Same cast as hideLoading, so a host that is not a BaseActivity gets no loader.
        try {
            ((BaseActivity) getContext()).showLoading3();
        } catch (Exception e) {
        }
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        // Returns the fragment's own lifecycle, so presenter work can follow this dialog rather
        // than the host activity.
        return getLifecycle();
    }
}
