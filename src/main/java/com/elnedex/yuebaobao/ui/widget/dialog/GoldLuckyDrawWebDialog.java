/*
 * Hosts a web page in an X5 WebView inside a bottom-sheet dialog and bridges it to native
 * features. initViews sets up the WebView and then loads the page, either by GET after filling URL
 * placeholders or by POST with the user's ids. Page script talks to the app through a WebJsBridge,
 * and the bridge's requests come back as EventJsContent events over EventBus; this dialog filters
 * and dispatches them. Upload, share, web-token and payment results are written back into the page
 * as javascript: calls. The share fields and the pending file-chooser callback are state shared
 * between the event handlers and those later callbacks.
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
import android.widget.ProgressBar;

import androidx.lifecycle.Lifecycle;

import butterknife.Bind;

import cn.ciciyy.cc.R;

import com.bumptech.glide.request.target.SimpleTarget;
import com.elnedex.pay.tencent.ShareToTencent;
import com.elnedex.pay.wechat.ShareToWechat;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.db.entity.UserAccountEntity;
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
import com.elnedex.yuebaobao.model.InviteImageType;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespShare;
import com.elnedex.yuebaobao.nim.session.helper.VideoPickHelper;
import com.elnedex.yuebaobao.prefs.WebJsBridge;
import com.elnedex.yuebaobao.account.UserSession;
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
import com.tencent.smtt.export.external.interfaces.WebResourceError;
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
 * Acts as the upload presenter's view, so upload, token and loading callbacks from UploadPresenter
 * land here and are forwarded to the page. EventBus registration lives from initViews to
 * onDestroyView.
 */
public class GoldLuckyDrawWebDialog extends BaseBottomAnimDialog implements InviteImageView {
    @Bind(R.id.pb_progress)
    ProgressBar mPbProgress;
    @Bind(R.id.webview)
    X5WebView mWebview;

    /**
     * Page address from the HTML_URL argument. After a GET load it holds the placeholder-filled
     * URL, and it is reused for reloads, back-navigation checks, host comparison and the diamond
     * recharge entry.
     */
    private String url;
    private String method;
    /**
     * Used twice with the same value: as the JavaScript interface name the page calls, and as the
     * filter in the EventJsContent handler. Events from bridges with another name are ignored
     * here.
     */
    private String bridgeName = "ChatRoomLuckyDraw";
    /**
     * Stays false until the first onResume ends. It lets later resumes reload the page while the
     * first one does not.
     */
    private boolean resumed;

    private ShareToWechat wechatShare;
    private ShareToTencent tencentShare;

    /**
     * The six share fields below are filled from type "3" or "29" bridge messages. They are read
     * later, when the share dialog opens and when results are reported, so they hold the most
     * recent configuration the page sent.
     */
    private String shareMedia;
    private String shareLink;
    private String shareImage;
    private String shareTitle;
    private String shareDesc;
    private String shareType;
    private String isReConfig;
    private boolean showShareDialog = false;
    private UploadPresenter mediaPresenter;
    protected RxPermissions permissionHelper;
    private VideoPickHelper recordHelper;
    /**
     * Pending callback from the page's file input. It is set in onShowFileChooser and answered
     * then cleared in onActivityResult, or in the permission-denied branch, so each request gets
     * at most one reply.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * From the HTML_MEMBER argument. It decides whether EventMemberUpgrade reloads the page.
     */
    private boolean isMember = false;

    @Override
    protected int getLayout() {
        return R.layout.dialog_web_gold_lucky_draw;
    }

    @Override
    protected void initViews() {
        // Registering first means bridge and share events can reach this instance once the page
        // starts running. onDestroyView does the matching unregister.
        EventBus.getDefault().register(this);
        permissionHelper = new RxPermissions(this);
        mediaPresenter = new UploadPresenter();
        mediaPresenter.setView(this);

        // getArguments() is dereferenced directly, so this dialog must be created with an
        // arguments Bundle.
        isMember = getArguments().getBoolean("HTML_MEMBER", false);
        url = getArguments().getString("HTML_URL");
        method = getArguments().getString("HTML_METHOD");
        // Settings, the JavaScript interface and the WebView clients must be in place before
        // either load call. Otherwise the first page would run without the bridge.
        initWebSettings();
        if (TextUtils.equals(method, "POST")) {
            loadPostPage();
        } else {

            try {
                if (!TextUtils.isEmpty(UserSession.getInstance().getUserId()) && !TextUtils.isEmpty(url)) {
                    url = url.replace("${userId}", UserSession.getInstance().getUserId());
                    url = url.replace("${isService}", UserSession.getInstance().getIsService());
                    url = url.replace("${name}", AppUtils.getAppName(getContext()));
                    url = url.replace("${appVersion}", "1.0.0");
                } else {
                    url = url.replace("${name}", AppUtils.getAppName(getContext()));
                }
            } catch (Exception e) {
                // A failed substitution is reported to Bugly and the load still goes ahead with
                // whatever url holds at this point.
                CrashReport.postCatchedException(new Throwable("Web replace url error:" + e.getMessage()));
            }

            url = ImageUrlUtils.appendProjectId(url);
            mWebview.loadUrl(url);
        }
    }

    @Override
    public void showMessage(String webToken) {
        // Returns without action when the WebView is not bound, for example after the view is
        // gone.
        if(mWebview == null)return;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",UserSession.getInstance().getUserId());
            jsonObject.put("tk",webToken);
            mWebview.loadUrl(String.format(Locale.CHINA,"javascript:updateWebToken(%s)",jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds {"userId","familyId"} from the stored account, Base64-encodes it, and posts it as the
     * request body to url. On a JSONException the JSON text stays at its initial value.
     */
    private void loadPostPage() {
        String json = "";
        try {
            UserAccountEntity loadFromDb = UserSession.getInstance().loadFromDb();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", loadFromDb.getUserId());
            jsonObject.put("familyId", loadFromDb.getFamilyId());
            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The POST body is the Base64 text of the JSON, not the raw JSON. The receiving page must
        // decode it.
        mWebview.postUrl(url, Base64.encode(json.getBytes(), Base64.DEFAULT));
    }

    /**
     * Creates a new VideoPickHelper on each call. Its callback validates the picked or recorded
     * video and hands it to the presenter, whose result returns through showImageDetail.
     */
    private void initVideoRecorder() {
        recordHelper = new VideoPickHelper(getActivity(), new VideoPickHelper.VideoPickCallback() {
            @Override
            public void onVideoReady(File videoFilePath, String coverFimePath) {
                String filePath;
                // The player is used only to read size and duration, and it is released right
                // after. A null player means the file could not be opened as media.
                MediaPlayer mediaPlayer = createMediaPlayer(videoFilePath);
                if (mediaPlayer == null) {
                    ToastUtils.show("上传视频出错");
                    return;
                }
                int videoWidth = mediaPlayer.getVideoWidth();
                int videoHeight = mediaPlayer.getVideoHeight();
                long duration = mediaPlayer.getDuration();
                mediaPlayer.release();
                long fileLength = videoFilePath.length();
                // Duration limits are in milliseconds. 16000 or more is rejected, so 15999 passes,
                // and anything under 3000 is rejected. After that, files over 10 * 1024 * 1024 =
                // 10485760 bytes are refused. A 12000 ms, 5 MB clip goes on to upload.
                if (duration >= 1000 * 16) {
                    ToastUtils.show("视频长度不能超过15秒");
                    return;
                } else if (duration < 1000 * 3) {
                    ToastUtils.show("视频长度不能小于3秒");
                    return;
                } else if (fileLength > 10 * 1024 * 1024) {
                    ToastUtils.show("文件不能大于10M");
                    return;
                }

                filePath = videoFilePath.getAbsolutePath();

                mediaPresenter.uploadVideoWithCover(filePath, duration, videoWidth, videoHeight, fileLength);
            }
        });

        // 显示视频选择Activity
        int videoChoose = 2003;
        // These request codes go to the helper in record-then-choose order.
        int videoRecord = 2004;
        recordHelper.showVideoPicker(videoRecord, videoChoose);

    }

    // 打开文件选择器
    private void openFilePicker() {
        // Opens the system picker for any openable content. Request code 110 is the one
        // onActivityResult matches.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*"); // 所有文件
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 110);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the file picker's reply. A cancelled pick or missing data gives the page
        // null, and a picked item gives a one-element array.
        if (requestCode == 110 && filePathCallback != null) {
            Uri uri = (resultCode == Activity.RESULT_OK && data != null) ? data.getData() : null;
            filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            // Clearing the callback keeps a second result from answering the same page request.
            filePathCallback = null;
        }
    }


    /**
     * 初始化WebSetting
     */
    private void initWebSettings() {
        WebSettings mWebSettings = mWebview.getSettings();
        //js相关
        String defaultUserAgent = mWebSettings.getUserAgentString();
        // Appends a client tag to the WebView's default user agent, so the server can tell
        // requests from this app.
        String userAgent = defaultUserAgent + "/Examplesoft.Client/1.0.0";
        mWebSettings.setUserAgentString(userAgent);
        com.tencent.smtt.sdk.CookieManager.getInstance().setAcceptCookie(true);
        mWebSettings.setJavaScriptEnabled(true);

        //添加本地方法
        WebJsBridge webJsBridge = new WebJsBridge(getContext());
        // The bridge is given the same name it is exposed under, which lets its events be matched
        // back to this dialog.
        webJsBridge.setBridgeName(bridgeName);
        mWebview.addJavascriptInterface(webJsBridge, bridgeName);


        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //支持混合模式
        mWebSettings.setCacheMode(2);

        //支持缩放
        mWebSettings.setGeolocationEnabled(true);
        // DOM storage and geolocation are turned on for the page. Zoom is disabled by the settings
        // that follow.
        mWebSettings.setDomStorageEnabled(true);

        mWebSettings.setSupportZoom(false);

        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setDisplayZoomControls(false);

        // Both clients are inner classes, so they read and write this dialog's fields such as url
        // and filePathCallback.
        mWebview.setWebViewClient(new DialogWebViewClient());
        mWebview.setWebChromeClient(new DialogWebChromeClient());
    }


    @Override
    public boolean onBackPressedSupport() {
        if (mWebview.canGoBack()) {
            // A POST-loaded page cannot be revisited through plain history. Returning to the entry
            // page therefore clears history, re-posts the body, and asks the page to run
            // backPageAction.
            if (TextUtils.equals(method, "POST")) {
                WebBackForwardList copyBackForwardList = mWebview.copyBackForwardList();
                // Already on the entry page, so back is handled by the dialog rather than the
                // WebView.
                if (TextUtils.equals(copyBackForwardList.getCurrentItem().getUrl(), url)) {
                    return super.onBackPressedSupport();
                }
                // getCurrentIndex is the current position. For example, at index 2 the entry
                // checked is index 1, and if that entry is url the page is re-posted instead of
                // going back.
                int size = copyBackForwardList.getCurrentIndex();
                int backIndex = size - 1;
                if (backIndex >= 0) {
                    if (TextUtils.equals(copyBackForwardList.getItemAtIndex(backIndex).getUrl(), url)) {
                        // 清除历史记录
                        mWebview.clearHistory();
                        // 返回
                        loadPostPage();
                        mWebview.loadUrl("javaScript:backPageAction()");
                    } else {
                        mWebview.goBack();
                    }
                } else {
                    mWebview.goBack();
                }
            } else {
                // For GET pages, the page gets a chance to run backPageAction before the WebView
                // steps back one entry.
                mWebview.loadUrl("javaScript:backPageAction()");
                mWebview.goBack();
            }
            return false;
        } else {
            return super.onBackPressedSupport();
        }
    }

    //打开非http url
    private void openExternalUrl(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        try {
            startActivity(intent);
        } catch (Exception e) {
            // 不存在alipays应用等等
            dismiss();
        }
    }

    /**
     * Keeps navigation inside the dialog only for pages on the same host as url. Payment schemes
     * and other hosts are sent out to external apps.
     */
    private class DialogWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view,request);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // Runs after every finished page load, including navigation inside the page.
            mWebview.loadUrl("javascript:setVersion(1.0.0)");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // WeChat pay and Alipay scheme links are opened externally and the WebView does not
            // load them.
            if (s.startsWith("weixin://wap/pay?")) {
                openExternalUrl(s);
                return true;
            } else if (s.startsWith("alipays://platformapi")) {
                openExternalUrl(s);
                return true;
            }
            // another site's page opens in the browser, away from the bridge
            if (!TextUtils.equals(Uri.parse(s).getHost(), Uri.parse(url).getHost())) {
                openExternalUrl(s);
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, s);
        }


        @Override
        public void onReceivedError(WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(webView, request, error);
        }
    }

    /**
     * Drives the progress bar and replaces the page's prompt, alert and confirm boxes with app
     * dialogs. It also routes file-input requests to the system picker.
     */
    private class DialogWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView webView, int i) {
            // The bar may be unbound by the time progress arrives, hence the null check. At 100 it
            // is hidden but keeps its space, since INVISIBLE is used.
            if (mPbProgress != null) {
                if (i == 100) {
                    mPbProgress.setVisibility(View.INVISIBLE);
                } else {
                    mPbProgress.setVisibility(View.VISIBLE);
                    mPbProgress.setProgress(i);
                }
            }
            super.onProgressChanged(webView, i);
        }

        @Override
        public boolean onConsoleMessage(com.tencent.smtt.export.external.interfaces.ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onJsPrompt(WebView webView, final String s, String s1, String s2, final com.tencent.smtt.export.external.interfaces.JsPromptResult jsPromptResult) {
            Dialog dialog = DialogFactory.createTextDialog(GoldLuckyDrawWebDialog.this.getContext(), s1, "确定", new DialogInterface.OnClickListener() {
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
        public boolean onJsAlert(WebView webView, String s, String s1, final com.tencent.smtt.export.external.interfaces.JsResult jsResult) {
            Dialog dialog = DialogFactory.createTextDialog(GoldLuckyDrawWebDialog.this.getContext(), s1, "确定", new DialogInterface.OnClickListener() {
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
        public boolean onJsConfirm(WebView webView, String s, String s1, final com.tencent.smtt.export.external.interfaces.JsResult jsResult) {
            Dialog dialog = DialogFactory.createTwoButtonTextDialog(GoldLuckyDrawWebDialog.this.getContext(), s1, "确定", "取消", new DialogInterface.OnClickListener() {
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
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {

            filePathCallback = valueCallback;

            // Camera and storage permissions both have to be granted before the picker opens. If
            // either is missing, both are requested together.
            if (hasPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                openFilePicker();
            } else {
                permissionHelper.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .compose(RxSchedulers.applyIoMainSchedulers())
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                openFilePicker();
                            } else {
                                // When permission is denied, the page's pending request is
                                // answered with null so the file input is released.
                                if (filePathCallback != null) {
                                    filePathCallback.onReceiveValue(null);
                                    filePathCallback = null;
                                }
                                ToastUtils.show("请在设置中开启读取相机和相册权限");
                            }
                        });
            }

            return true;
        }
    }

    @Override
    public void onDestroyView() {
        if (mWebview != null) {
            mWebview.getSettings().setJavaScriptEnabled(false);
            mWebview.clearHistory();
            mWebview.destroy();
        }

        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onEventMainThread(EventJsContent eventJsContent) {
        if (!TextUtils.equals(bridgeName, eventJsContent.bridgeName))
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(eventJsContent.title)) {
                    if (TextUtils.equals(eventJsContent.type, "3")) {
                        JSONObject jsonObject = null;
                        try {
                            // Type "3" stores the share configuration. The share dialog is shown
                            // immediately only when showDialog is true, and the flag is reset
                            // afterwards, so a later type "4" is needed to share again.
                            jsonObject = new JSONObject(eventJsContent.shareContent);
                            String shareStatus = jsonObject.optString("isShare");
                            shareMedia = jsonObject.optString("shareMedia");
                            shareLink = jsonObject.optString("shareLink");
                            shareImage = jsonObject.optString("shareImage");
                            shareTitle = jsonObject.optString("shareTitle");
                            shareDesc = jsonObject.optString("shareDesc");
                            isReConfig = jsonObject.optString("isReConfig");
                            showShareDialog = jsonObject.optBoolean("showDialog", false);
                            if(showShareDialog) {
                                showShareDialog();
                            }
                            showShareDialog= false;
                            // shareType is set after the dialog may be opened. That is early
                            // enough, because it is read only when a share result is reported.
                            shareType = jsonObject.optString("type");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else if (TextUtils.equals(eventJsContent.type, "4")) {
                        showShareDialog();
                    } else if (TextUtils.equals(eventJsContent.type, "7")) {
                        try {
                            // Any exception from dismissing is swallowed, so a close request
                            // cannot crash the host.
                            dismiss();
                        } catch (Exception e) {

                        }
                    } else if (TextUtils.equals(eventJsContent.type, "10")) {
                        ActivityNavigator.openGuestServeList(getContext());
                    } else if (TextUtils.equals(eventJsContent.type, "11")) {
                        ActivityNavigator.openMainTabForResult(getContext());
                    } else if (TextUtils.equals(eventJsContent.type, "19")) {
                        // Opens the chat room whose id the page supplied, passing the fixed source
                        // code "13".
                        ActivityNavigator.enterChatRoomById(eventJsContent.roomId, "13", getContext());
                    } else if (TextUtils.equals(eventJsContent.type, "20")) {
                        ActivityNavigator.openMainWithTab(getContext(), 2);
                    } else if (TextUtils.equals(eventJsContent.type, "21")) {
                        ActivityNavigator.openMyWallet(getContext());
                    } else if (TextUtils.equals(eventJsContent.type, "22")) {
                        // 钻石
                        ActivityNavigator.openDiamondRecharge(getContext(), "web", "浏览", url);
                    } else if (TextUtils.equals(eventJsContent.type, "25")) {
                        // 录制音频
                        showAudioRecord(eventJsContent.shareContent);
                    } else if (TextUtils.equals(eventJsContent.type, "26")) {
                        mediaPresenter.fetchWebToken();
                    } else if (TextUtils.equals(eventJsContent.type, "27")) {
                        requestCameraVideo();
                    } else if (TextUtils.equals(eventJsContent.type, "28")) {
                        // Calls the page's loadJsMethod with the fixed argument 123.
                        mWebview.loadUrl("javascript:loadJsMethod(" + 123 + ")");
                    } else if (TextUtils.equals(eventJsContent.type, "29")) {
                        JSONObject jsonObject = null;
                        try {
                            // Type "29" stores the same share fields as type "3" but always tries
                            // to open the share dialog. It does not read showDialog.
                            jsonObject = new JSONObject(eventJsContent.shareContent);
                            String shareStatus = jsonObject.optString("isShare");
                            shareMedia = jsonObject.optString("shareMedia");
                            shareLink = jsonObject.optString("shareLink");
                            shareImage = jsonObject.optString("shareImage");
                            shareTitle = jsonObject.optString("shareTitle");
                            shareDesc = jsonObject.optString("shareDesc");
                            isReConfig = jsonObject.optString("isReConfig");
                            shareType = jsonObject.optString("type");
                            showShareDialog();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mWebview) {
            mWebview.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mWebview) {
            mWebview.onResume();
            if(resumed) {
                mWebview.reload();
            }
        }
        resumed = true;
    }

    /**
     * 录制音频
     *
     * @param audioMaxTime
     */
    private void showAudioRecord(String audioMaxTime) {
        Bundle bundle = new Bundle();
        bundle.putInt("audioMaxTime", Integer.valueOf(audioMaxTime));
        RecordAudioNeteaseDialog recordAudioNeteaseDialog = new RecordAudioNeteaseDialog();
        recordAudioNeteaseDialog.setArguments(bundle);
        recordAudioNeteaseDialog.show(getChildFragmentManager(), "audioRecord");
        recordAudioNeteaseDialog.setTimerCallback(new CircleTimerView.RecordSendListener() {
            @Override
            public void onRecordComplete(String audioPath, int durationMillis) {
                mediaPresenter.uploadAudio(audioPath, durationMillis);
            }
        });
    }

    /**
     * 1，微信；
     * 2，朋友圈；
     * 3，qq
     * 4,qq空间
     * 5,新浪微博
     * 返回：1，分享成功
     * 2，分享失败
     */
    private void callShareResult(int type, int result) {
        // A page that sent no share type gets shareCallback(result). Otherwise it gets
        // shareCallbackV2({"result":r,"type":shareType}). For example, a QQ success with shareType
        // "lottery" produces shareCallbackV2({"result":1,"type":"lottery"}).
        if (mWebview != null) {
            if(TextUtils.isEmpty(shareType)){
                mWebview.loadUrl("javascript:shareCallback(" + result + ")");
            }else {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("result",result);
                    jsonObject.put("type",shareType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mWebview.loadUrl("javascript:shareCallbackV2(" + jsonObject.toString() + ")");
            }
        }
        // After every reported share, success or failure, this makes the getShare request. Through
        // AutoDispose it is tied to this dialog's lifecycle, so it is disposed with the dialog and
        // its responses are not handled.
        UserApi2.getShare().compose(RxSchedulers.applyIoMainSchedulers())
                .doOnError(error -> LogHelper.logInfo(error.getMessage()))
                .as(com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResultSubscriber<RespShare>() {
                    @Override
                    public void onSuccess(RespShare share) {

                    }

                    @Override
                    public void onApiError(int code, String message, Object data) {

                    }

                    @Override
                    public void onNetError(String message) {

                    }
                });
    }

    @Override
    public void hideLoading() {
        // Loading indicators need the host to be a BaseActivity. Any other host, or any failure,
        // is ignored, so the call has no effect there.
        try {
            ((BaseActivity) getContext()).hideLoading2();
        } catch (Exception e) {

        }
    }

    @Override
    public void showLoading() {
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
        return getLifecycle();
    }

    /**
     * Does nothing unless the title, link and image are all non-empty. Otherwise it initialises
     * both share SDK singletons and shows the share sheet, whose choice is routed to
     * shareToPlatform with the stored fields.
     */
    private void showShareDialog() {
        if (TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareLink) || TextUtils.isEmpty(shareImage)) {
            return;
        }
        wechatShare = ShareToWechat.getInstance();
        wechatShare.init(getContext());
        tencentShare = ShareToTencent.getInstance();
        tencentShare.init(getActivity());
        Map<String, String> hashMap = new HashMap<>();
        String urlRoot = url;
        if (TextUtils.isEmpty(urlRoot)) {
            urlRoot = url.split("\\?")[0];
        }
        hashMap.put("UrlRoot", urlRoot);
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.setShareState(0, "");
        shareDialog.buildItems(new ArrayList<>());
        shareDialog.show(getChildFragmentManager(), "share");
        shareDialog.setListener(new ShareDialog.OnShareListener() {
            @Override
            public void onShare(String type) {
                shareToPlatform(type, wechatShare, tencentShare);
            }
        });
    }

    @Subscribe
    public void onEventMainThread(EventWBShare eventWBShare) {
        if (eventWBShare != null) {
            switch (eventWBShare.status) {
                case 1:
                    callShareResult(5, 1);
                    break;
                case 2:
                    callShareResult(5, 2);

                    break;
            }
        }
    }

    @Subscribe
    public void onEventMainThread(EventLoginWechat loginEntity) {
        int type = loginEntity.type == 300 ? 1 : 2;
        if (loginEntity.responseType == 1) {
            callShareResult(1, type);
        } else if (loginEntity.responseType == 2) {
            callShareResult(2, type);
        }
    }

    /**
     * Checks permissions without requesting them. It returns false at the first one not granted
     * and true when all are granted or none are given. The helper is created on demand if missing.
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


    @Subscribe
    public void onEventMainThread(EventMemberPaySuccess event) {
        mWebview.post(() -> {
            mWebview.loadUrl(url);
        });
    }

    @Subscribe
    public void onEventMainThread(EventMemberUpgrade event) {
        // Upgrades reload the page only for dialogs opened with HTML_MEMBER set to true.
        if (!isMember) {
            return;
        }
        mWebview.post(() -> {
            mWebview.loadUrl(url);
        });
    }

    /**
     * 根据视频文件产生MediaPlayer
     *
     * @param videoFile
     * @return
     */
    private MediaPlayer createMediaPlayer(File videoFile) {
        // MediaPlayer.create returns null when the file cannot be opened. Exceptions are also
        // turned into null, so the caller has a single failure check.
        try {
            return MediaPlayer.create(getActivity(), Uri.fromFile(videoFile));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Subscribe
    public void onEventMainThread(EventAddCalendarSuccess event) {
        mWebview.post(() -> {
            mWebview.loadUrl("javascript:addCalendarSuccess()");
        });
    }

    @Subscribe
    public void onEventMainThread(EventExchangeLifeCardSuccess event) {
        mWebview.post(() -> {
            mWebview.loadUrl("javascript:exchangeLifeCardSuccess()");
        });
    }

    @Override
    public void showImageType(InviteImageType image) {
        if (image.uploadStatus == 5) {
            ToastUtils.show("上传成功");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("index", image.position);
                jsonObject.put("type", image.imageType == 2 ? "video" : "image");
                jsonObject.put("mediaUrl", image.imageUrl);
                if (!TextUtils.isEmpty(image.videoUrl)) {
                    jsonObject.put("videoUrl", image.videoUrl);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mWebview.loadUrl("javascript:addMediaComplete(" + jsonObject.toString() + ")");
        } else {
            ToastUtils.show("上传失败");
        }
    }

    /**
     * 分享逻辑
     *
     * @param type         SHARE_WX_CIRCLE,SHARE_WX_FIREND
     * @param wechatShare
     * @param tencentShare
     */
    private void shareToPlatform(String type, ShareToWechat wechatShare, ShareToTencent tencentShare) {
        // Share names map to codes 0 to 3. Unknown names get -1, which matches no case and shares
        // nothing, and shareMedia values other than "web" and "image" are ignored as well. QQ and
        // Qzone report results here: 1 for complete and 2 for error or cancel. WeChat results come
        // back through EventLoginWechat.
        if (TextUtils.equals(shareMedia, "web")) {
            int code;
            switch (type) {
                case "SHARE_WX_FIREND":
                    code = 1;
                    break;
                case "SHARE_WX_CIRCLE":
                    code = 0;
                    break;
                case "SHARE_QQ":
                    code = 2;
                    break;
                case "SHARE_QQ_ZONE":
                    code = 3;
                    break;
                default:
                    code = -1;

            }
            switch (code) {
                case 0:
                    // 分享到朋友圈
                    wechatShare.shareToTimeline(shareTitle, shareDesc, shareLink, shareImage, R.mipmap.ic_launcher);
                    break;
                case 1:
                    // 分享到微信
                    wechatShare.shareToSceneSession(shareTitle, shareDesc, shareLink, shareImage, R.mipmap.ic_launcher);
                    break;
                case 2:
                    // 分享到QQ
                    tencentShare.shareToQQ(shareTitle, shareDesc, shareLink, shareImage, new IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                            callShareResult(3, 1);
                        }

                        @Override
                        public void onError(UiError uiError) {
                            callShareResult(3, 2);
                        }

                        @Override
                        public void onCancel() {
                            callShareResult(3, 2);
                        }
                    });
                    break;
                case 3:
                    // 分享到QQ空间
                    tencentShare.shareToQzone(shareTitle, shareDesc, shareLink, shareImage, new IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                            callShareResult(4, 1);
                        }

                        @Override
                        public void onError(UiError uiError) {
                            callShareResult(4, 2);
                        }

                        @Override
                        public void onCancel() {
                            callShareResult(4, 2);
                        }
                    });
                    break;
            }
        } else if (TextUtils.equals(shareMedia, "image")) {
            int code;
            switch (type) {
                case "SHARE_WX_FIREND":
                    code = 1;
                    break;
                case "SHARE_WX_CIRCLE":
                    code = 0;
                    break;
                case "SHARE_QQ":
                    code = 2;
                    break;
                case "SHARE_QQ_ZONE":
                    code = 3;
                    break;
                default:
                    code = -1;
            }
            switch (code) {
                case 0:
                    // For image shares, WeChat needs a local file, so Glide first downloads
                    // shareImage as a File. The share starts only once that download is ready.
                    GlideApp.with(this).asFile().load(shareImage).into(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(File resource, com.bumptech.glide.request.transition.Transition<? super File> glideAnimation) {
                            wechatShare.shareToTimeLineImage(resource);
                        }
                    });
                    break;
                case 1:
                    GlideApp.with(this).asFile().load(shareImage).into(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(File resource, com.bumptech.glide.request.transition.Transition<? super File> glideAnimation) {
                            wechatShare.shareToSceneSessionImage(resource);
                        }
                    });
                    break;
                case 2:
                    // QQ image shares need a file path, so the image is loaded as a bitmap,
                    // written to the cache, and its absolute path is passed on.
                    GlideApp.with(this).asBitmap().load(shareImage).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> glideAnimation) {
                            File file = ImageUtils.saveBitmapToCache(getContext(), resource);
                            tencentShare.shareToQQImage(file.getAbsolutePath(), new IUiListener() {
                                @Override
                                public void onComplete(Object o) {
                                    callShareResult(3, 1);
                                }

                                @Override
                                public void onError(UiError uiError) {
                                    callShareResult(3, 2);
                                }

                                @Override
                                public void onCancel() {
                                    callShareResult(3, 2);
                                }
                            });
                        }
                    });
                    break;
                case 3:
                    // 分享到QQ空间
                    tencentShare.shareToQzone(shareTitle, shareDesc, shareLink, shareImage, new IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                            callShareResult(4, 1);
                        }

                        @Override
                        public void onError(UiError uiError) {
                            callShareResult(4, 2);
                        }

                        @Override
                        public void onCancel() {
                            callShareResult(4, 2);
                        }
                    });
                    break;
            }
        }
    }

    /*
         * 音频上传返回
         * */
    @Override
    public void showImageInfo(String audioUrl, int audioTime, long fileLength) {
        // Reports an uploaded recording to the page as setAudioUrl({"url","length","fileLength"}).
        // If the JSON cannot be built, the page is not called and an error toast is shown.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", audioUrl);
            jsonObject.put("length", audioTime);
            jsonObject.put("fileLength", fileLength);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.show("上传出错");
            return;
        }
        mWebview.loadUrl("javascript:setAudioUrl(" + jsonObject.toString() + ")");
    }

    /*
    * 视频上传返回
    * */
    @Override
    public void showImageDetail(String url, long videoTime, String cover, int width, int height, long fileLength) {
        // The cast applies before the division, so whole seconds are kept. For example, 12345 ms
        // becomes 12.
        int length = (int) videoTime / 1000;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", url);
            jsonObject.put("length", length);
            jsonObject.put("width", width);
            jsonObject.put("height", height);
            jsonObject.put("thumb", cover);
            jsonObject.put("fileLength", fileLength);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.show("上传出错");
            return;
        }
        // The page receives url, length in seconds, width, height, thumb (the cover) and
        // fileLength through setVideoUrl.
        mWebview.loadUrl("javascript:setVideoUrl(" + jsonObject.toString() + ")");
    }

    private void requestCameraVideo() {
        // Only checks the camera permission, without requesting it. When it is missing, the user
        // is told to enable it in settings and no picker opens.
        if (hasPermissions(Manifest.permission.CAMERA)) {
            initVideoRecorder();
        } else {
            DialogFactory.showMessageDialog(getActivity(), "请在设置中开启相机权限");
        }
    }

}
