/*
 * Hosts a web page in the X5 WebView and connects it to native features: user-aware URL loading,
 * sharing, chat-room entry, media capture and upload, and links handed to other apps. initView
 * binds the views, registers with EventBus and creates the UploadPresenter. initData uses those
 * bound views and the presenter: it reads the intent extras, configures the WebView, and loads the
 * page by GET or POST. EventJsContent events whose bridgeName matches are dispatched by their type
 * code, and native results go back to the page as javascript: URLs passed to loadUrl. The share
 * fields are filled from page JSON and read later by the share dialogs and shareToPlatform, while
 * upload results arrive through the InviteImageView callbacks.
 */
package com.elnedex.yuebaobao.ui.activity.web;

import android.Manifest;
import android.annotation.SuppressLint;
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

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elnedex.pay.tencent.ShareToTencent;
import com.elnedex.pay.wechat.ShareToWechat;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.prefs.WebJsBridge;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.db.entity.UserAccountEntity;
import com.elnedex.yuebaobao.eventbus.EventAddCalendarSuccess;
import com.elnedex.yuebaobao.eventbus.EventExchangeLifeCardSuccess;
import com.elnedex.yuebaobao.eventbus.EventFinishSettingActivity;
import com.elnedex.yuebaobao.eventbus.EventJsContent;
import com.elnedex.yuebaobao.eventbus.EventLoginWechat;
import com.elnedex.yuebaobao.eventbus.EventMemberPaySuccess;
import com.elnedex.yuebaobao.eventbus.EventMemberUpgrade;
import com.elnedex.yuebaobao.eventbus.EventWBShare;
import com.elnedex.yuebaobao.eventbus.EventWebStatusBarTextColorWhite;
import com.elnedex.yuebaobao.model.InviteImageType;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.net.bean.resp.RespShare;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.nim.session.helper.VideoPickHelper;
import com.elnedex.yuebaobao.presenter.ChatRoomOpenPresenter;
import com.elnedex.yuebaobao.presenter.UploadPresenter;
import com.elnedex.yuebaobao.presenter.view.InviteImageView;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.ui.activity.attestation.CircleTimerView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.X5WebView;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.ui.widget.dialog.RecordAudioMediaDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.ShareDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.ShareNweYearDialog;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.FileUtils;
import com.elnedex.yuebaobao.util.ImageUtils;
import com.elnedex.yuebaobao.util.LogHelper;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import me.nereo.multi_image_selector.bean.Image;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * web页面
 */

public class HtmlWebViewX5Activity extends BaseActivity implements InviteImageView {



    /**
     * ButterKnife fills these four views in initView; they stay null until then, so nothing may
     * touch them earlier.
     */
    @Bind(R.id.root)
    LinearLayout mRoot;
    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;
    @Bind(R.id.webview)
    X5WebView mWebview;
    @Bind(R.id.pb_progress)
    ProgressBar mPbProgress;
    /**
     * Name under which WebJsBridge is exposed to page JavaScript; the same string filters incoming
     * EventJsContent events, so both uses must stay equal.
     */
    private String bridgeName = "Yuebaobao";
    /**
     * Page address from the HTML_URL extra; initData rewrites its placeholders, and back handling,
     * host checks and refresh events compare against or reload this value.
     */
    private String htmlUrl;
    private String htmlTitle;
    /**
     * The share fields below are overwritten together from the JSON of type "3", "29", "32" and
     * "33" events and read later by the share dialogs and shareToPlatform.
     */
    private String shareType;
    private String shareMedia;
    private String shareLink;
    private String shareImage;
    private String shareTitle;
    private String shareDesc;
    /**
     * Set by a type "34" event; when non-empty, the title bar's share button opens the new-year
     * dialog instead of the normal one.
     */
    private String shareBanner;
    /**
     * Holds the page's isReConfig value; "1" makes the share button ask the page to run
     * beforeBannerShare instead of opening a dialog.
     */
    private String shareReConfig;
    private ShareToWechat shareToWechat;
    private ShareToTencent shareToTencent;
    /**
     * Set from the showDialog key of type "3" and "32" events and reset to false right after use;
     * the share button also sets it when isReConfig is "1".
     */
    private boolean showShareDialog = false;
    /**
     * HTML_METHOD extra; exactly "POST" switches both loading and back navigation to the POST
     * path.
     */
    private String htmlMethod;
    /**
     * From the HTML_MEMBER extra; only when true does an EventMemberUpgrade reload the page.
     */
    private boolean memberPage = false;
    private UploadPresenter presenter;
    private VideoPickHelper mediaPicker;
    /**
     * Pending answer for the page's file input, kept from onShowFileChooser until onActivityResult
     * or a permission denial delivers a value.
     */
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * Posts the current user's userId and familyId to htmlUrl as a Base64-encoded JSON body, e.g.
     * {"userId":"u1","familyId":"f1"}. If building the JSON throws JSONException, postData stays
     * empty and an empty body is posted. Base64.DEFAULT wraps long output and ends it with a
     * newline.
     */
    private void postLoadUrl() {
        String postData = "";
        try {
            UserAccountEntity userAccountEntity = UserSession.getInstance().getUserAccount();
            JSONObject object = new JSONObject();
            object.put("userId", userAccountEntity.getUserId());
            object.put("familyId", userAccountEntity.getFamilyId());
            postData = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mWebview.postUrl(htmlUrl, Base64.encode(postData.getBytes(), Base64.DEFAULT));
    }

    /**
     * Creates a fresh VideoPickHelper each time the camera check passes, then opens it with
     * request codes 2004 and 2003, which onActivityResult routes back to onCaptureResult and
     * onAlbumResult.
     */
    private void initVideoPicker() {
        mediaPicker = new VideoPickHelper(fragmentHost, new VideoPickHelper.VideoPickCallback() {
            @Override
            public void onVideoReady(File file, String fileUri) {

                // The player is used only to read width, height and duration; a null result means
                // the file could not be opened as media.
                MediaPlayer mediaPlayer = createMediaPlayer(file);

                if (mediaPlayer == null) {
                    ToastUtils.show("上传视频出错");
                    return;
                }
                
                int videoWidth = mediaPlayer.getVideoWidth();
                int videoHeight = mediaPlayer.getVideoHeight();
                long duration = mediaPlayer.getDuration();
                // Released right after the metadata is read, so none of the early returns below
                // leaves a player open.
                mediaPlayer.release();
                long fileSize = file.length();
                
                // Duration is in milliseconds: a 15999 ms clip passes this check, while 16000 ms
                // is rejected.
                if (duration >= 16000) {
                    ToastUtils.show("视频长度不能超过15秒");
                    return;
                }
                
                // Lower bound: 2999 ms is rejected and 3000 ms passes.
                if (duration < 3000) {
                    ToastUtils.show("视频长度不能小于3秒");
                    return;
                }
                
                // 10 * 1024 * 1024 = 10485760 bytes; a file one byte larger is rejected.
                if (fileSize > 10 * 1024 * 1024) {
                    ToastUtils.show("文件不能大于10M");
                    return;
                }

                String videoPath = file.getAbsolutePath();
                
                // All three checks passed; the presenter receives the local path together with the
                // metadata read above.
                presenter.uploadVideoWithCover(videoPath, duration, videoWidth, videoHeight, fileSize);
            }
        });

        mediaPicker.showVideoPicker(2004, 2003);

    }

    /**
     * Opens the system picker for any openable file type; request code 110 is the one
     * onActivityResult answers through filePathCallback.
     */
    private void openFileChooser() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.setType("*/*");
        i.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(i, 110);
    }

    /**
     * Opens the normal share dialog only when title, link and image are all non-empty; otherwise
     * it does nothing. On every call the share helpers are fetched, initialised against
     * fragmentHost and kept in fields, so onActivityResult can forward results to the Tencent
     * helper.
     */
    private void showShareDialog() {
        if (!TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareLink) && !TextUtils.isEmpty(shareImage)) {

            shareToWechat = ShareToWechat.getInstance();
            shareToWechat.init(fragmentHost);
            shareToTencent = ShareToTencent.getInstance();
            shareToTencent.init(fragmentHost);
            Map<String, String> map = new HashMap<>();
            map.put("UrlRoot", !TextUtils.isEmpty(htmlUrl) ? htmlUrl.split("\\?")[0] : htmlUrl);

            final ShareDialog shareDialog = new ShareDialog();
            shareDialog.setShareState(0, "");
            shareDialog.buildItems(new ArrayList<>());

            shareDialog.show(getSupportFragmentManager(), "share");

            // The listener is attached after show(); the chosen channel id goes to shareToPlatform
            // together with the helpers initialised above.
            shareDialog.setListener(new ShareDialog.OnShareListener() {

                @Override
                public void onShare(String typeId) {
                    shareToPlatform(typeId, shareToWechat, shareToTencent);
                }
            });

        }
    }
    
    /**
     * Same guard and helper setup as showShareDialog, but shows ShareNweYearDialog; reached from a
     * stored share banner or from type "32" and "33" events.
     */
    private void showNewYearShareDialog() {
        if (!TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareLink) && !TextUtils.isEmpty(shareImage)) {

            shareToWechat = ShareToWechat.getInstance();
            shareToWechat.init(fragmentHost);
            shareToTencent = ShareToTencent.getInstance();
            shareToTencent.init(fragmentHost);
            Map<String, String> map = new HashMap<>();
            map.put("UrlRoot", !TextUtils.isEmpty(htmlUrl) ? htmlUrl.split("\\?")[0] : htmlUrl);

            final ShareNweYearDialog shareNweYearDialog = new ShareNweYearDialog();
            shareNweYearDialog.setShareParams(0, "");
            shareNweYearDialog.setShareChannels(new ArrayList<>());
            shareNweYearDialog.show(getSupportFragmentManager(),"share");

            shareNweYearDialog.setShareListener(new ShareNweYearDialog.ShareListener() {
                @Override
                public void onShare(String typeId) {
                    shareToPlatform(typeId, shareToWechat, shareToTencent);
                }
            });

        }
    }
    
    /**
     * Unlike the audio path, this only checks the camera permission and never requests it; if the
     * permission is denied, the method just shows a message.
     */
    private void checkCameraPermission() {
        if (checkPermissions(Manifest.permission.CAMERA)) {
            initVideoPicker();
        } else {
            DialogFactory.showMessageDialog(fragmentHost, "请在设置中开启相机权限");
        }
    }

    /**
     * Shows the recorder at once when RECORD_AUDIO is granted; otherwise it requests the
     * permission through the base activity's helper and handles the answer on the main thread. A
     * denial, an API error and a network error all end in the same settings message.
     */
    @SuppressLint("AutoDispose")
    private void requestAudioRecord(final String audioMaxTime) {
        if (checkPermissions(Manifest.permission.RECORD_AUDIO)) {
            showAudioRecordDialog(audioMaxTime);
        } else {
            ((BaseActivity) fragmentHost).getPermissionsAlias().request(Manifest.permission.RECORD_AUDIO)
                    .compose(RxSchedulers.applyIoMainSchedulers()).subscribe(new ResultSubscriber<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {

                            // Boolean.TRUE.equals treats a null answer the same as a denial.
                            if (Boolean.TRUE.equals(aBoolean)) {
                                showAudioRecordDialog(audioMaxTime);
                            } else {
                                DialogFactory.showMessageDialog(fragmentHost, "请在设置中开启录音权限");
                            }
                        }

                        @Override
                        public void onApiError(int errorCode, String errorMsg, Object data) {
                            DialogFactory.showMessageDialog(fragmentHost, "请在设置中开启录音权限");
                        }

                        @Override
                        public void onNetError(String errorMsg) {
                            DialogFactory.showMessageDialog(fragmentHost, "请在设置中开启录音权限");
                        }
                    });
        }
    }

    /**
     * Configures the WebView before any load; initData calls this before postUrl or loadUrl, so
     * the bridge and both clients are in place for the first page.
     */
    private void initWebSettings() {


        WebSettings webSettings = mWebview.getSettings();

        // Appends an app marker to the engine's existing user agent rather than replacing it, so
        // the page still sees the original identifiers.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "/Elnedex.Yuebaobao/1.0.0");

        com.tencent.smtt.sdk.CookieManager.getInstance().setAcceptCookie(true);
        webSettings.setJavaScriptEnabled(true);

        WebJsBridge webJsBridge = new WebJsBridge(fragmentHost);
        webJsBridge.setBridgeName(bridgeName);
        // Page JavaScript reaches the bridge as a global object named by bridgeName.
        mWebview.addJavascriptInterface(webJsBridge, bridgeName);


        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(2);
        webSettings.setGeolocationEnabled(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);

        // PayWebViewClient decides which links leave the WebView; DialogWebChromeClient supplies
        // the script dialogs, the progress bar and file picking.
        mWebview.setWebViewClient(new PayWebViewClient());

        mWebview.setWebChromeClient(new DialogWebChromeClient());
    }

    /**
     * audioMaxTime comes from the page as text and must be a decimal integer; otherwise
     * Integer.valueOf throws NumberFormatException. The finished recording's path and length go
     * straight to the presenter for upload.
     */
    private void showAudioRecordDialog(String audioMaxTime) {
        Bundle bundle = new Bundle();

        bundle.putInt("audioMaxTime", Integer.valueOf(audioMaxTime));
        RecordAudioMediaDialog recordAudioMediaDialog = new RecordAudioMediaDialog();
        recordAudioMediaDialog.setArguments(bundle);

        recordAudioMediaDialog.show(getSupportFragmentManager(), "audioRecord");

        recordAudioMediaDialog.setRecordListener(new CircleTimerView.RecordSendListener() {
            @Override
            public void onRecordComplete(String audioPath, int length) {
                
                presenter.uploadAudio(audioPath, length);
            }
        });
    }

    /**
     * Hands the URL to whichever app handles it. If startActivity throws, for example because no
     * installed app handles the scheme, the activity finishes instead.
     */
    private void openExternalUrl(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri contentUrl = Uri.parse(url);
        intent.setData(contentUrl);
        try {
            startActivity(intent);
        } catch (Exception e) {
            finishActivity();
        }
    }

    
    /**
     * Reads the URL, title and method extras, sets up the WebView and loads the page. A POST page
     * goes through postLoadUrl with its URL unchanged; any other method fills the URL's
     * placeholders, normalises it and loads it by GET.
     */
    @Override
    protected void initData() {

        htmlUrl = getIntent().getStringExtra("HTML_URL");
        htmlTitle = getIntent().getStringExtra("HTML_TITLE");
        htmlMethod = getIntent().getStringExtra("HTML_METHOD");

        initWebSettings();
        mLayoutTitle.setTitleText(htmlTitle);
        if (TextUtils.equals(htmlMethod, "POST")) {
            postLoadUrl();
        } else {
            try {
                // With a logged-in user and a URL, all four placeholders are filled, e.g.
                // "?uid=${userId}&v=${appVersion}" becomes "?uid=123&v=1.0.0"; without a user id,
                // only ${name} is replaced.
                if (!TextUtils.isEmpty(UserSession.getInstance().getUserId()) && !TextUtils.isEmpty(htmlUrl)) {
                    htmlUrl = htmlUrl.replace("${userId}", UserSession.getInstance().getUserId());
                    htmlUrl = htmlUrl.replace("${isService}", UserSession.getInstance().getIsService());
                    htmlUrl = htmlUrl.replace("${name}", AppUtils.getAppName(fragmentHost));
                    htmlUrl = htmlUrl.replace("${appVersion}", "1.0.0");
                } else {
                    htmlUrl = htmlUrl.replace("${name}", AppUtils.getAppName(fragmentHost));
                }
                
            } catch (Exception e) {
                // Any exception during replacement, such as a null htmlUrl in the else branch,
                // goes to the crash reporter as a caught exception, and loading continues with
                // whatever htmlUrl holds.
                CrashReport.postCatchedException(new Throwable("Web replace url error:" + e.getMessage()));
            }

            // The normalised value is stored back in htmlUrl, so later host checks, history
            // comparisons and reloads use this form.
            htmlUrl = ImageUrlUtils.normalizeUrl(htmlUrl);

            mWebview.loadUrl(htmlUrl);
        }
    }

    

    /**
     * Binds the views, subscribes to EventBus and creates the presenter first, because initData
     * and the event handlers use all three. A full-screen page hides the title bar and returns
     * before the title listeners are set.
     */
    @Override
    protected void initView() {

        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        presenter = new UploadPresenter();
        presenter.setView(this);

        boolean isFullScreen = getIntent().getBooleanExtra("HTML_FULL_SCREEN", false);
        memberPage = getIntent().getBooleanExtra("HTML_MEMBER", false);
        if (isFullScreen) {
            mRoot.setFitsSystemWindows(false);
            setStatusBarColor2(R.color.transparent);
            mLayoutTitle.setVisibility(View.GONE);
            return;
        }

        mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View v) {

                onBackPressed();
            }

            // The share button checks three cases in order. A stored share banner opens the
            // new-year dialog. Any isReConfig other than "1", including empty, opens the normal
            // dialog. "1" calls the page's beforeBannerShare and sets showShareDialog.
            @Override
            public void onExtraClick(View v) {
                if (!TextUtils.isEmpty(shareBanner)) {
                    showNewYearShareDialog();
                    return;
                }
                if (!TextUtils.equals(shareReConfig, "1")) {
                    showShareDialog();
                } else {
                    if (mWebview != null) {
                        mWebview.loadUrl("javascript:beforeBannerShare()");
                        showShareDialog = true;
                    }
                }
            }
        });
    }

    /**
     * Returns fragmentHost, the activity reference passed to some navigator calls in this class.
     */
    public Activity getActivity() {
        return fragmentHost;
    }

    /**
     * Every result is first offered to the Tencent share helper once a share dialog has created
     * it. The result is then dispatched by request code: 110 for the page's file input, 111 to 116
     * for media picked for a page slot, and 2004 and 2003 for the video picker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareToTencent != null) {
            shareToTencent.onActivityResult(requestCode, resultCode, data);
        }
        switch (requestCode) {
            case 110:
                if (resultCode == Activity.RESULT_OK) {
                    // On success, the single chosen Uri is delivered as a one-element array; any
                    // other result code delivers null, so the page's file input is released.
                    Uri fileUri = data.getData();
                    if (null != filePathCallback) {
                        Uri[] results = new Uri[]{fileUri};
                        filePathCallback.onReceiveValue(results);
                    }
                } else {
                    if (null != filePathCallback) {
                        filePathCallback.onReceiveValue(null);
                    }
                }

                break;
            case 111:
            case 112:
            case 113:
            case 114:
            case 115:
            case 116:
                // 请求码减去 110 即网页中的媒体位置
                int position = requestCode - 110;
                // Only the first selected item is used; an empty or missing selection does
                // nothing.
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<Image> mImages = data.getParcelableArrayListExtra("select_result");
                    if (!CollectionUtils.isNullOrEmpty(mImages)) {
                        Image image = mImages.get(0);
                        boolean isVideo = image.isVideo;
                        String videoThumbPath = "";
                        if (isVideo) {
                            MediaPlayer mediaPlayer = null;
                            try {
                                // If the player cannot be created, the duration counts as 0 and
                                // passes the 16000 ms limit below.
                                mediaPlayer = MediaPlayer.create(HtmlWebViewX5Activity.this, Uri.fromFile(new File(image.path)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            long videoDuration = mediaPlayer == null ? 0 : mediaPlayer.getDuration();
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                            }

                            if (videoDuration >= 16000) {
                                ToastUtils.show("视频长度不能超过15秒");
                                return;
                            }

                            // A video gets a 200 x 200 thumbnail saved in the app directory, and
                            // that path goes to the presenter together with the video path.
                            Bitmap thumbBitmap = ImageUtils.getThumbnail(image.path, 200, 200);
                            videoThumbPath = ImageUtils.saveBitmapToAppDir(fragmentHost, thumbBitmap).getAbsolutePath();
                        }

                        if (isVideo) {
                            presenter.uploadImageThenVideo(videoThumbPath, image.path, position);
                        } else {

                            // An image is copied to <root>/image/<current millis>.jpg before
                            // upload; if the copy fails, the original path is uploaded instead.
                            String imagePath = FileUtils.getRootPath() + "/image/" + System.currentTimeMillis() + ".jpg";
                            boolean result = ImageUtils.copyFile(image.path, imagePath);
                            if (result) {
                                presenter.uploadImage(imagePath, position);
                            } else {
                                presenter.uploadImage(image.path, position);
                            }
                        }
                    }
                }
                break;
            case 2004:
                // These codes come from the picker launched in initVideoPicker, so mediaPicker has
                // been created by the time they arrive.
                mediaPicker.onCaptureResult(data);
                break;
            case 2003:
                mediaPicker.onAlbumResult(data);
                break;
        }
    }

    /**
     * With no history, the activity closes. A GET page calls the page's backPageAction and then
     * steps back. A POST page closes when its current entry is htmlUrl. When the entry just before
     * it is htmlUrl, history is cleared and the page is posted again rather than revisited, so it
     * gets a fresh body. For history [htmlUrl, A, B] at B, the previous entry A is not htmlUrl, so
     * goBack runs; at A, the previous entry is htmlUrl, so the re-post path runs.
     */
    @Override
    public void onBackPressed() {
        if (mWebview.canGoBack()) {
            if (TextUtils.equals(htmlMethod, "POST")) {
                WebBackForwardList backForwardList = mWebview.copyBackForwardList();
                if (TextUtils.equals(backForwardList.getCurrentItem().getUrl(), htmlUrl)) {
                    super.onBackPressed();
                } else {
                    int atPos = backForwardList.getCurrentIndex();
                    if (atPos - 1 >= 0) {
                        if (TextUtils.equals(backForwardList.getItemAtIndex(atPos - 1).getUrl(), htmlUrl)) {
                            mWebview.clearHistory();
                            postLoadUrl();
                            mWebview.loadUrl("javaScript:backPageAction()");
                        } else {
                            mWebview.goBack();
                        }
                    } else {
                        mWebview.goBack();
                    }
                }
            } else {
                mWebview.loadUrl("javaScript:backPageAction()");
                mWebview.goBack();
            }

        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sets the title bar colour and inflates the layout whose views ButterKnife binds in initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_webview_x5);
    }

    /**
     * Turns JavaScript off and clears history before destroying the WebView. The isRegistered
     * check covers an activity destroyed before initView registered it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebview != null) {
            try {
                mWebview.getSettings().setJavaScriptEnabled(false);
                mWebview.clearHistory();
                mWebview.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Ignores events from other bridges, then moves to the UI thread, because EventBus's default
     * mode delivers on the poster's thread. A non-empty title always wins: the title is updated
     * and the type is never examined. Otherwise the type code selects one action, and unknown
     * types do nothing.
     */
    @Subscribe
    public void onEventMainThread(final EventJsContent event) {

        if (!TextUtils.equals(bridgeName, event.bridgeName)) {
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(event.title)) {
                    mLayoutTitle.setTitleText(event.title);
                    mLayoutTitle.requestLayout();
                } else if (TextUtils.equals(event.type, "3")) {
                    // Loads the share configuration from the shareContent JSON; missing keys
                    // become empty strings through optString. An isShare of "1" shows the title
                    // bar share icon and any other value hides it. A showDialog of true opens the
                    // normal dialog once before the flag is reset.
                    try {
                        JSONObject jsonObject = new JSONObject(event.shareContent);
                        String isShare = jsonObject.optString("isShare");
                        shareMedia = jsonObject.optString("shareMedia");
                        shareLink = jsonObject.optString("shareLink");
                        shareImage = jsonObject.optString("shareImage");
                        shareTitle = jsonObject.optString("shareTitle");
                        shareDesc = jsonObject.optString("shareDesc");
                        shareReConfig = jsonObject.optString("isReConfig");
                        showShareDialog = jsonObject.optBoolean("showDialog", false);
                        if (TextUtils.equals(isShare, "1")) {
                            mLayoutTitle.setExtraDrawable(R.drawable.selector_title_bar_share);
                            mLayoutTitle.setExtraImageVisible(true);
                        } else {
                            mLayoutTitle.setExtraImageVisible(false);
                        }
                        if (showShareDialog) {
                            showShareDialog();
                        }
                        showShareDialog = false;
                        shareType = jsonObject.optString("type");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals(event.type, "4")) {
                    // Reopens the normal dialog with the share fields already stored.
                    showShareDialog();
                } else if (TextUtils.equals(event.type, "7")) {
                    finishActivity();
                } else if (TextUtils.equals(event.type, "10")) {
                    ActivityNavigator.openWebTargetPage(fragmentHost);
                } else if (TextUtils.equals(event.type, "11")) {
                    ActivityNavigator.openOnlineUserRecommend(getActivity());
                } else if (TextUtils.equals(event.type, "19")) {
                    // An empty source falls back to "13" as the source passed to the navigator.
                    String roomId = event.roomId;
                    if (TextUtils.isEmpty(event.source)) {
                        ActivityNavigator.enterChatRoomById(roomId, "13", HtmlWebViewX5Activity.this);
                    } else {
                        ActivityNavigator.enterChatRoomById(roomId, event.source, HtmlWebViewX5Activity.this);
                    }
                } else if (TextUtils.equals(event.type, "20")) {
                    ActivityNavigator.openMainWithTab(fragmentHost, 2);
                } else if (TextUtils.equals(event.type, "21")) {
                    ActivityNavigator.openMyWallet(fragmentHost);
                } else if (TextUtils.equals(event.type, "22")) {
                    ActivityNavigator.openDiamondRecharge(fragmentHost, "web", "浏览", htmlUrl);
                } else if (TextUtils.equals(event.type, "25")) {
                    // For this type, shareContent carries the maximum recording time as text,
                    // which showAudioRecordDialog parses later.
                    requestAudioRecord(event.shareContent);
                } else if (TextUtils.equals(event.type, "26")) {
                    presenter.fetchWebToken();
                } else if (TextUtils.equals(event.type, "27")) {
                    checkCameraPermission();
                } else if (TextUtils.equals(event.type, "28")) {
                    mWebview.loadUrl("javascript:loadJsMethod(123)");
                } else if (TextUtils.equals(event.type, "29")) {
                    // Same parsing as type "3", but the normal dialog always opens and
                    // showShareDialog is left untouched.
                    try {
                        JSONObject jsonObject = new JSONObject(event.shareContent);
                        String isShare = jsonObject.optString("isShare");
                        shareMedia = jsonObject.optString("shareMedia");
                        shareLink = jsonObject.optString("shareLink");
                        shareImage = jsonObject.optString("shareImage");
                        shareTitle = jsonObject.optString("shareTitle");
                        shareDesc = jsonObject.optString("shareDesc");
                        shareReConfig = jsonObject.optString("isReConfig");
                        shareType = jsonObject.optString("type");
                        if (TextUtils.equals(isShare, "1")) {
                            mLayoutTitle.setExtraDrawable(R.drawable.selector_title_bar_share);
                            mLayoutTitle.setExtraImageVisible(true);
                        } else {
                            mLayoutTitle.setExtraImageVisible(false);
                        }
                        showShareDialog();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals(event.type, "30")) {
                    // The lambda caches data.showTxt under DEFAULT_TEXT_KEY only when data is
                    // non-null, and passes data to joinChatRoom in either case.
                    ChatRoomOpenPresenter.enterRoom(event.roomId, "13", data -> {
                        if (data != null) MemoryCache.put("DEFAULT_TEXT_KEY", data.showTxt);
                        joinChatRoom(data);
                    });
                } else if (TextUtils.equals(event.type, "31")) {
                    // event.content is spliced into the call unquoted, so it must already be a
                    // JavaScript literal such as a JSON object or a number.
                    mWebview.loadUrl("javascript:getDeviceInfo(" + event.content + ")");
                } else if (TextUtils.equals(event.type, "32")) {
                    // Same as type "3", except that showDialog opens the new-year dialog.
                    try {
                        JSONObject jsonObject = new JSONObject(event.shareContent);
                        String isShare = jsonObject.optString("isShare");
                        shareMedia = jsonObject.optString("shareMedia");
                        shareLink = jsonObject.optString("shareLink");
                        shareImage = jsonObject.optString("shareImage");
                        shareTitle = jsonObject.optString("shareTitle");
                        shareDesc = jsonObject.optString("shareDesc");
                        shareReConfig = jsonObject.optString("isReConfig");
                        showShareDialog = jsonObject.optBoolean("showDialog", false);
                        if (TextUtils.equals(isShare, "1")) {
                            mLayoutTitle.setExtraDrawable(R.drawable.selector_title_bar_share);
                            mLayoutTitle.setExtraImageVisible(true);
                        } else {
                            mLayoutTitle.setExtraImageVisible(false);
                        }
                        if (showShareDialog) {
                            showNewYearShareDialog();
                        }
                        showShareDialog = false;
                        shareType = jsonObject.optString("type");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals(event.type, "33")) {
                    // Same as type "29", except that the new-year dialog opens.
                    try {
                        JSONObject jsonObject = new JSONObject(event.shareContent);
                        String isShare = jsonObject.optString("isShare");
                        shareMedia = jsonObject.optString("shareMedia");
                        shareLink = jsonObject.optString("shareLink");
                        shareImage = jsonObject.optString("shareImage");
                        shareTitle = jsonObject.optString("shareTitle");
                        shareDesc = jsonObject.optString("shareDesc");
                        shareReConfig = jsonObject.optString("isReConfig");
                        shareType = jsonObject.optString("type");
                        if (TextUtils.equals(isShare, "1")) {
                            mLayoutTitle.setExtraDrawable(R.drawable.selector_title_bar_share);
                            mLayoutTitle.setExtraImageVisible(true);
                        } else {
                            mLayoutTitle.setExtraImageVisible(false);
                        }
                        showNewYearShareDialog();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals(event.type, "34")) {
                    // Only stores the banner; the next share-button press checks it first.
                    shareBanner = event.shareContent;
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebview != null) {
            mWebview.onPause();
        }

    }

    /**
     * Resumes the WebView and calls the page's refreshTask on every resume, so the page can update
     * after returning from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mWebview != null) {
            mWebview.onResume();
            mWebview.loadUrl("javaScript:refreshTask()");
        }
    }

    /**
     * Sends the token to the page as updateWebToken({"userId":...,"tk":...}); the JSON is inserted
     * unquoted, so the page receives an object literal.
     */
    @Override
    public void showMessage(String token) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", UserSession.getInstance().getUserId());
            jsonObject.put("tk", token);
            mWebview.loadUrl(String.format(Locale.CHINA, "javascript:updateWebToken(%s)", jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null instead of throwing when the file cannot be opened; MediaPlayer.create also
     * returns null on failure, and the caller checks for null.
     */
    private MediaPlayer createMediaPlayer(File file) {
        try {
            return MediaPlayer.create(this, Uri.fromFile(file));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The InviteImageView loading hooks map onto the base activity's own loading helpers.
     */
    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showLoading() {
        showLoading3();
    }

    /**
     * Exposes this activity's androidx Lifecycle to the view contract.
     */
    @Override
    public androidx.lifecycle.Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    /**
     * Keeps same-host navigation inside the WebView and sends app-scheme and other-host links out
     * through openExternalUrl. After each finished load, it calls the page's setVersion.
     */
    private class PayWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest) {
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            mWebview.loadUrl("javascript:setVersion(1.0.0)");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Links with these two scheme prefixes are handed to the system; returning true stops
            // the WebView from loading them itself.
            if (url.startsWith("weixin://wap/pay?")) {
                openExternalUrl(url);
                return true;
            }

            if (url.startsWith("alipays://platformapi")) {
                openExternalUrl(url);
                return true;
            }

            // another site's page opens in the browser, away from the bridge
            if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(htmlUrl).getHost())) {
                // For a page on host a, a link to host b fails the equality check and opens
                // outside, while a link whose host is also a stays inside.
                openExternalUrl(url);
                return true;
            }

            // Same-host links fall through to the default handling and load in the WebView.
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onReceivedError(WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest,
                      com.tencent.smtt.export.external.interfaces.WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }
    }

    /**
     * Replaces the engine's JavaScript alert, confirm and prompt boxes with app dialogs, drives
     * the progress bar and answers file inputs. Each dialog must settle its JsResult, because the
     * page's script waits until the result is confirmed or cancelled.
     */
    private class DialogWebChromeClient extends WebChromeClient {

        @Override
        public boolean onConsoleMessage(com.tencent.smtt.export.external.interfaces.ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onJsConfirm(WebView webView, String url, String message, final JsResult jsResult) {
            Dialog dialog = DialogFactory.createTwoButtonTextDialog(fragmentHost
                    , message
                    , "确定"
                    , "取消"
                    , new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            jsResult.confirm();
                        }
                    }
                    , new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            jsResult.cancel();
                        }
                    });
            // Dismissing with back or an outside touch also cancels, so the waiting script is
            // released even without a button press.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    jsResult.cancel();
                }
            });
            dialog.show();
            // Returning true tells the WebView that the app shows the dialog and will settle
            // jsResult itself.
            return true;
        }


        @Override
        public boolean onJsAlert(WebView webView, String url, String message, final JsResult jsResult) {
            Dialog dialog = DialogFactory.createTextDialog(fragmentHost
                    , message
                    , "确定"
                    , new DialogInterface.OnClickListener() {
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
        public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, final JsPromptResult jsResult) {
            // Shows only the message with an OK button; there is no text field, and OK confirms
            // without an entered value.
            Dialog dialog = DialogFactory.createTextDialog(fragmentHost
                    , message
                    , "确定"
                    , new DialogInterface.OnClickListener() {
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
        public void onProgressChanged(WebView webView, int i) {
            // 100 means the load finished, so the bar hides; any lower value shows the bar at that
            // percentage.
            if (i == 100) {
                mPbProgress.setVisibility(View.INVISIBLE);

            } else {
                mPbProgress.setVisibility(View.VISIBLE);
                mPbProgress.setProgress(i);
            }

            super.onProgressChanged(webView, i);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {

            // Stored first so that onActivityResult, or the denial branch below, can answer it
            // later.
            filePathCallback = valueCallback;

            // Both camera and storage permissions must be granted before the picker opens. A
            // denial delivers null and clears the callback, so the page's input is not left
            // waiting.
            if (checkPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                openFileChooser();
            } else {
                permissions
                        .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .compose(RxSchedulers.applyIoMainSchedulers())
                        .subscribe(granted -> {
                            if (granted) {
                                openFileChooser();
                            } else {
                                ToastUtils.show("请在设置中开启读取相机和相册权限");
                                if (null != filePathCallback) {
                                    filePathCallback.onReceiveValue(null);
                                    filePathCallback = null;
                                }
                            }
                        });
            }
            // Returning true tells the WebView that filePathCallback will be answered by this
            // code.
            return true;
        }

    }

    //分享结果回调
    private void sendShareCallback(int type, int result) {
        // Reports a share result to the page. Without a shareType it calls shareCallback(result),
        // e.g. shareCallback(1); with one it calls shareCallbackV2 with
        // {"result":1,"type":<shareType>}. The results used in this class are 1 for success and 2
        // for failure or cancel.
        if (mWebview != null) {
            if (TextUtils.isEmpty(shareType)) {
                mWebview.loadUrl("javascript:shareCallback(" + result + ")");
            } else {
                JSONObject object = new JSONObject();
                try {
                    object.put("result", result);
                    object.put("type", shareType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mWebview.loadUrl("javascript:shareCallbackV2("+object.toString()+")");
            }
        }
        // The share API call runs after every reported result, success or not, and its response is
        // ignored. AutoDispose ties the subscription to this activity's lifecycle, and errors are
        // only logged.
        UserApi2.getShare()
                .compose(RxSchedulers.applyIoMainSchedulers())
                .doOnError(throwable -> LogHelper.logInfo(throwable.getMessage()))
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResultSubscriber<RespShare>() {
                    @Override
                    public void onSuccess(RespShare data) {

                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object data) {

                    }

                    @Override
                    public void onNetError(String errorMsg) {
                    }
                });
    }

    /**
     * Status 1 and 2 map to share results 1 and 2; a null event and any other status are ignored.
     */
    @Subscribe
    public void onEventMainThread(EventWBShare event) {

        if (event == null) {
            return;
        }

        switch (event.status) {
            case 1:
                sendShareCallback(5, 1);
                break;
            case 2:
                sendShareCallback(5, 2);
                break;
        }
    }

    //登录微信返回
    @Subscribe
    public void onEventMainThread(EventLoginWechat event) {
        // TYPE_SUCCESS maps to result 1 and everything else to 2; the result is reported only for
        // responseType 1 or 2.
        int result;
        if (event.type == EventLoginWechat.TYPE_SUCCESS) {
            result = 1;
        } else {
            result = 2;
        }
        if (event.responseType == 1) {
            sendShareCallback(1, result);
        } else if (event.responseType == 2) {
            sendShareCallback(2, result);
        }
    }
    
    //进入聊天室
    private void joinChatRoom(RespChatRoomInCome data) {
        // Enters the room through the shared controller with the data from
        // ChatRoomOpenPresenter.enterRoom, which may be null.
        RoomEntranceController.getInstance().enterChatRoom(fragmentHost, data);
    }
    
    /**
     * An uploadStatus of 5 counts as success; any other status only shows a failure toast and
     * tells the page nothing. On success, the page gets addMediaComplete with the slot index,
     * "video" when imageType is 2 and "image" otherwise, the media URL, and videoUrl when one
     * exists, e.g. {"index":3,"type":"image","mediaUrl":"..."} for slot 3.
     */
    @Override
    public void showImageType(InviteImageType type) {
        if (type.uploadStatus == 5) {
            ToastUtils.show("上传成功");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("index", type.position);
                jsonObject.put("type", type.imageType == 2 ? "video" : "image");
                jsonObject.put("mediaUrl", type.imageUrl);
                if (!TextUtils.isEmpty(type.videoUrl)) {
                    jsonObject.put("videoUrl", type.videoUrl);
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
     * Reloads htmlUrl by GET on each member payment success; post() queues the load on the view's
     * thread, since the event may arrive on another thread.
     */
    @Subscribe
    public void onEventMainThread(EventMemberPaySuccess memberPaySuccess) {
        //购买成功 刷新
        mWebview.post(() -> mWebview.loadUrl(htmlUrl));
        
    }

    /**
     * Same queued reload, but only on pages opened with HTML_MEMBER set to true.
     */
    @Subscribe
    public void onEventMainThread(EventMemberUpgrade memberUpgrade) {
        //会员中心 刷新数据
        if (memberPage) {
            mWebview.post(() -> mWebview.loadUrl(htmlUrl));
        }
        
    }
    
    /**
     * Forwards the native success to the page's addCalendarSuccess; post() keeps the call on the
     * view's thread.
     */
    @Subscribe
    public void onEventMainThread(EventAddCalendarSuccess addCalendarSuccess) {
        mWebview.post(() -> mWebview.loadUrl("javascript:addCalendarSuccess()"));
    }
    
    /**
     * Forwards the native success to the page's exchangeLifeCardSuccess through the same queued
     * call.
     */
    @Subscribe
    public void onEventMainThread(EventExchangeLifeCardSuccess exchangeLifeCardSuccess) {
        mWebview.post(() -> mWebview.loadUrl("javascript:exchangeLifeCardSuccess()"));
    }
    
    /**
     * Applies the page's requested status bar text style directly from the event flag.
     */
    @Subscribe
    public void onEventMainThread(EventWebStatusBarTextColorWhite colorWhite) {
        setStatusBarDark(colorWhite.isWhite);
    }

    /**
     * Closes this page whenever the event arrives.
     */
    @Subscribe
    public void onEventMainThread(EventFinishSettingActivity finishSettingActivity) {
        finishActivity();
    }
    
    /**
     * Picks the share call from shareMedia and the channel id. "web" shares a link card with the
     * title, description, link, image and launcher icon. "image" shares the picture at shareImage,
     * except that the QQ zone channel still shares a link card. Any other shareMedia value or
     * channel id does nothing. QQ and QQ zone outcomes go to sendShareCallback: complete as 1,
     * error or cancel as 2.
     */
    private void shareToPlatform(String typeId, ShareToWechat mShareToWechat, ShareToTencent mShareToTencent) {
        if (TextUtils.equals(shareMedia, "web")) {
            switch (typeId) {
                case "SHARE_WX_CIRCLE"://朋友圈
                    mShareToWechat.shareToTimeline(shareTitle,
                            shareDesc,
                            shareLink,
                            shareImage,
                            R.mipmap.ic_launcher);
                    break;
                case "SHARE_WX_FIREND"://微信好友
                    mShareToWechat.shareToSceneSession(shareTitle,
                            shareDesc,
                            shareLink,
                            shareImage,
                            R.mipmap.ic_launcher);
                    break;
                case "SHARE_QQ"://qq
                    mShareToTencent.shareToQQ(shareTitle,
                            shareDesc,
                            shareLink,
                            shareImage, new com.tencent.tauth.IUiListener() {
                                @Override
                                public void onComplete(Object o) {
                                    sendShareCallback(3, 1);
                                }

                                @Override
                                public void onError(com.tencent.tauth.UiError uiError) {
                                    sendShareCallback(3, 2);
                                }

                                @Override
                                public void onCancel() {
                                    sendShareCallback(3, 2);
                                }
                            });
                    break;
                case "SHARE_QQ_ZONE"://qq空间
                    mShareToTencent.shareToQzone(shareTitle,
                            shareDesc,
                            shareLink,
                            shareImage, new com.tencent.tauth.IUiListener() {
                                @Override
                                public void onComplete(Object o) {
                                    sendShareCallback(4, 1);
                                }

                                @Override
                                public void onError(com.tencent.tauth.UiError uiError) {
                                    sendShareCallback(4, 2);
                                }

                                @Override
                                public void onCancel() {
                                    sendShareCallback(4, 2);
                                }
                            });
                    break;
            }
        } else if (TextUtils.equals(shareMedia, "image")) {
            switch (typeId) {
                case "SHARE_WX_CIRCLE"://朋友圈
                    // The image channels download shareImage through Glide first; the share runs
                    // only when onResourceReady delivers the file, so a failed download shares
                    // nothing.
                    GlideApp.with(fragmentHost)
                            .asFile()
                            .load(shareImage)
                            .into(new SimpleTarget<File>() {
                                @Override
                                public void onResourceReady(File file, Transition<? super File> transition) {
                                    mShareToWechat.shareToTimeLineImage(file);
                                }
                            });
                    break;
                case "SHARE_WX_FIREND"://微信好友
                    GlideApp.with(fragmentHost)
                            .asFile()
                            .load(shareImage)
                            .into(new SimpleTarget<File>() {
                                @Override
                                public void onResourceReady(File file, Transition<? super File> transition) {
                                    mShareToWechat.shareToSceneSessionImage(file);
                                }
                            });
                    break;
                case "SHARE_QQ"://qq
                    GlideApp.with(fragmentHost)
                            .asBitmap()
                            .load(shareImage)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    // The QQ image call takes a file path, so the bitmap is first
                                    // written to the cache directory.
                                    File file = ImageUtils.saveBitmapToCache(fragmentHost, bitmap);
                                    mShareToTencent.shareToQQImage(file.getAbsolutePath(), new com.tencent.tauth.IUiListener() {
                                        @Override
                                        public void onComplete(Object o) {
                                            sendShareCallback(3, 1);
                                        }

                                        @Override
                                        public void onError(com.tencent.tauth.UiError uiError) {
                                            sendShareCallback(3, 2);
                                        }

                                        @Override
                                        public void onCancel() {
                                            sendShareCallback(3, 2);
                                        }
                                    });
                                }
                            });
                    break;
                case "SHARE_QQ_ZONE"://qq空间
                    mShareToTencent.shareToQzone(shareTitle,
                            shareDesc,
                            shareLink,
                            shareImage, new com.tencent.tauth.IUiListener() {
                                @Override
                                public void onComplete(Object o) {
                                    sendShareCallback(4, 1);
                                }

                                @Override
                                public void onError(com.tencent.tauth.UiError uiError) {
                                    sendShareCallback(4, 2);
                                }

                                @Override
                                public void onCancel() {
                                    sendShareCallback(4, 2);
                                }
                            });

                    break;
            }
        }
    }

    /**
     * Passes an uploaded audio clip to the page as
     * setAudioUrl({"url":...,"length":...,"fileLength":...}); a JSON failure shows a toast and
     * sends nothing.
     */
    @Override
    public void showImageInfo(String audioUrl, int audioLength, long fileLength) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", audioUrl);
            jsonObject.put("length", audioLength);
            jsonObject.put("fileLength", fileLength);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.show("上传出错");
            return;
        }

        mWebview.loadUrl("javascript:setAudioUrl(" + jsonObject.toString() + ")");
    }

    @Override
    public void showImageDetail(String videoUrl, long videoDuration, String screenshot, int videoWidth, int videoHeight, long fileLength) {

        // The cast binds before the division, so milliseconds are truncated to whole seconds:
        // 15400 ms becomes 15.
        int videoTime = (int) videoDuration / 1000;
        
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", videoUrl);
            jsonObject.put("length", videoTime);
            jsonObject.put("width", videoWidth);
            jsonObject.put("height", videoHeight);
            jsonObject.put("thumb", screenshot);
            jsonObject.put("fileLength", fileLength);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.show("上传出错");
            return;
        }

        // The page receives the video URL, the length in seconds, the width, the height, the
        // thumbnail and the byte size through setVideoUrl.
        mWebview.loadUrl("javascript:setVideoUrl(" + jsonObject.toString() + ")");
    }
}
