/*
 * Hosts an X5 WebView in a rounded dialog and connects the page inside it to native features.
 * setupViews loads the page in one of two ways: a GET to a URL whose placeholders are filled from
 * the session, or a POST of Base64 JSON holding user and family ids. Page calls through the bridge
 * named "RoomPK" arrive as EventJsContent bus events, and the type code on each event picks
 * sharing, media picking, audio recording, navigation or a token fetch. Results go back to the
 * page as javascript: URLs. The bus is registered in onResume and unregistered in onDestroyView,
 * so no event is handled before the first resume.
 */
package com.elnedex.yuebaobao.room.ui.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import butterknife.Bind;

import cn.ciciyy.cc.R;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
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
import com.elnedex.yuebaobao.model.InviteImageType;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespShare;
import com.elnedex.yuebaobao.nim.session.helper.VideoPickHelper;
import com.elnedex.yuebaobao.prefs.WebJsBridge;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.presenter.UploadPresenter;
import com.elnedex.yuebaobao.presenter.view.InviteImageView;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.ui.activity.attestation.CircleTimerView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.X5WebView;
import com.elnedex.yuebaobao.ui.widget.dialog.BaseDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.ui.widget.dialog.RecordAudioNeteaseDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.ShareDialog;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.ImageUtils;
import com.elnedex.yuebaobao.util.LogHelper;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the UploadPresenter's view, so finished uploads come back through the
 * InviteImageView callbacks and are forwarded to page functions.
 */
public class RoomPKWebDialog extends BaseDialog
    implements InviteImageView {

  @Bind(R.id.webview) X5WebView mWebview;
  @Bind(R.id.pb_progress) ProgressBar mPbProgress;
  @Bind(R.id.root) ConstraintLayout mRoot;
  private UploadPresenter presenter;
  /**
   * Used both as the JavaScript interface name and as the filter for incoming EventJsContent, so
   * events raised for other bridges are ignored here.
   */
  private String bridgeName = "RoomPK";
  /**
   * Holds the page's pending file-input callback until onActivityResult or a permission denial
   * answers it; it is cleared after each answer so it is called at most once.
   */
  private ValueCallback<Uri[]> fileCallback;
  private VideoPickHelper mediaHelper;
  /**
   * "POST" selects the posted-body load in setupViews and the history rules in
   * onBackPressedSupport; any other value means a GET load.
   */
  private String method;
  /**
   * After setupViews it holds the final loaded URL in GET mode. Its host decides which links stay
   * inside the WebView, and it is the target for reloads after payment or upgrade events.
   */
  private String url;
  protected RxPermissions permissions;
  /**
   * The share fields are filled from the JSON of type 3 or 29 events, and share() refuses to run
   * until title, link and image are all non-empty.
   */
  private String shareLink;
  private String shareDesc;
  private String shareTitle;
  private String shareImage;
  private String shareMedia;
  private ShareToWechat wechatShare;
  private ShareToTencent tencentShare;
  /**
   * Set from the "showDialog" key of a type 3 config and reset right after, so it never carries
   * over to a later event.
   */
  private boolean showShareDialog = false;
  private String isReConfig;
  /**
   * False until the first onResume; every later resume reloads the page, for example after
   * returning from another app or from settings.
   */
  private boolean resumed;
  /**
   * Read from the HTML_MEMBER argument; only when it is true does an EventMemberUpgrade reload the
   * page.
   */
  private boolean isMemberPage = false;

  /**
   * Builds {"userId":..,"familyId":..} from the stored account and posts it to url. The body is
   * Base64 with DEFAULT flags, which adds line breaks. If building the JSON fails, the body is the
   * encoding of an empty string.
   */
  private void postUserInfo() {
    String jsonData = "";

    try {
      UserAccountEntity userEntity = UserSession.getInstance().loadFromDb();
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("userId", userEntity.getUserId());
      jsonObject.put("familyId", userEntity.getFamilyId());
      jsonData = jsonObject.toString();
    } catch (JSONException e) {
      e.printStackTrace();
    }
    mWebview.postUrl(url, Base64.encode(jsonData.getBytes(), Base64.DEFAULT));
  }

  /**
   * Builds a picker whose callback checks the chosen video before uploading it, then opens the
   * picker right away. Each call creates a new helper.
   */
  private void initMediaHelper() {
    mediaHelper = new VideoPickHelper(getActivity(), new VideoPickHelper.VideoPickCallback() {
      @Override public void onVideoReady(File file, String thumbUrl) {
        // Only used to read the width, height and duration; a null player means the file could not
        // be opened as media.
        MediaPlayer player = createPlayer(file);
        if (player == null) {
          ToastUtils.show("\u4e0a\u4f20\u89c6\u9891\u51fa\u9519");
          return;
        }

        int width = player.getVideoWidth();
        int height = player.getVideoHeight();
        long duration = player.getDuration();
        // Released as soon as the metrics are read, so no decoder stays open while the checks and
        // the upload run.
        player.release();
        long length = file.length();

        // The duration is in milliseconds, so 15999 ms passes and 16000 ms is rejected.
        if (duration >= 16 * 1000) {
          ToastUtils.show("\u89c6\u9891\u957f\u5ea6\u4e0d\u80fd\u8d85\u8fc715\u79d2");
          return;
        }

        // Clips shorter than 3000 ms are rejected; exactly 3000 ms passes.
        if (duration < 3 * 1000) {
          ToastUtils.show("\u89c6\u9891\u957f\u5ea6\u4e0d\u80fd\u5c0f\u4e8e3\u79d2");
          return;
        }

        // The limit is 10485760 bytes; a file of exactly that size still passes.
        if (length > 10 * 1024 * 1024) {
          ToastUtils.show("\u6587\u4ef6\u4e0d\u80fd\u5927\u4e8e10M");
          return;
        }

        String videoPath = file.getAbsolutePath();
        // The upload result comes back through showImageDetail, which hands the URL and metadata
        // to the page.
        presenter.uploadVideoWithCover(videoPath, duration, width, height, length);
      }

    });

    mediaHelper.showVideoPicker(2004, 2003);
  }

  /**
   * Accepts any MIME type that can be opened as a stream. Request code 110 is the one
   * onActivityResult matches to answer fileCallback.
   */
  private void openFileChooser() {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.setType("*/*");
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    startActivityForResult(intent, 110);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled or empty result is passed as null, which releases the page's file input so it
    // can be used again.
    if (requestCode == 110 && fileCallback != null) {
      Uri uri = (resultCode == Activity.RESULT_OK && data != null) ? data.getData() : null;
      fileCallback.onReceiveValue(uri == null ? null : new Uri[] {uri});
      fileCallback = null;
    }
  }

  /**
   * Shows the platform share sheet for the fields stored by earlier bridge events. If title, link
   * or image is empty, nothing happens at all.
   */
  private void share() {
    if (TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareLink) || TextUtils.isEmpty(
        shareImage)) {
      return;
    }
    // The share singletons are initialised on each call so they are bound to this dialog's current
    // context and activity.
    wechatShare = ShareToWechat.getInstance();
    wechatShare.init(getContext());
    tencentShare = ShareToTencent.getInstance();
    tencentShare.init(getActivity());

    Map<String, String> params = new HashMap<>();
    String realUrl = url;
    params.put("UrlRoot", TextUtils.isEmpty(realUrl) ? url.split("\\?")[0] : realUrl);
    ShareDialog shareDialog = new ShareDialog();
    shareDialog.setShareState(0, "");
    shareDialog.buildItems(new ArrayList<>());

    // The listener is attached after show(); a tap passes a platform key such as "SHARE_QQ" to
    // shareToPlatform.
    shareDialog.show(getChildFragmentManager(), "share");
    shareDialog.setListener(new ShareDialog.OnShareListener() {
      @Override public void onShare(String type) {
        shareToPlatform(type, wechatShare, tencentShare);
      }
    });

  }

  /**
   * Only checks the camera permission and never requests it; when the permission is missing, the
   * user is told to enable it in settings.
   */
  private void requestCameraAndPick() {

    if (hasPermissions(Manifest.permission.CAMERA)) {
      initMediaHelper();
    } else {
      DialogFactory.showMessageDialog(getActivity(), "\u8bf7\u5728\u8bbe\u7f6e\u4e2d\u5f00\u542f\u76f8\u673a\u6743\u9650");
    }
  }

  /**
   * Must run before any load in setupViews, because the user agent, the bridge and both clients
   * have to be in place for the first page.
   */
  private void setupWebView() {
    WebSettings webSettings = mWebview.getSettings();
    String ua = webSettings.getUserAgentString();
    // The appended suffix lets the page detect that it is running inside this app.
    webSettings.setUserAgentString(ua + "/Elnedex.Yuebaobao/1.0.0");

    com.tencent.smtt.sdk.CookieManager.getInstance().setAcceptCookie(true);
    webSettings.setJavaScriptEnabled(true);

    WebJsBridge webJsBridge = new WebJsBridge(getContext());
    webJsBridge.setBridgeName(bridgeName);
    // Page calls on this object reach the dialog as EventJsContent tagged with bridgeName.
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

    mWebview.setWebViewClient(new WebViewClientImpl());
    mWebview.setWebChromeClient(new WebChromeClientImpl());
  }

  /**
   * Keeps in-site navigation inside the WebView and sends payment schemes and links to other hosts
   * to external apps.
   */
  private class WebViewClientImpl extends WebViewClient {
    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
      super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
      return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
      super.onPageFinished(webView, s);
      // Runs after every finished page, including in-site navigations, so each page is told the
      // app version.
      mWebview.loadUrl("javascript:setVersion(1.0.0)");
    }

    // payment schemes are handed to the installed apps
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
      if (s.startsWith("weixin://wap/pay?")) {
        openExternalUrl(s);
        return true;
      }
      if (s.startsWith("alipays://platformapi")) {
        openExternalUrl(s);
        return true;
      }
      // another site's page opens in the browser, away from the bridge
      if (!TextUtils.equals(Uri.parse(s).getHost(), Uri.parse(url).getHost())) {
        openExternalUrl(s);
        return true;
      }
      // Links on the same host as url, or with an equally missing host, load inside the WebView.
      // The branches above return true to stop the WebView loading them itself.
      return super.shouldOverrideUrlLoading(webView, s);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      super.onReceivedError(view, request, error);
    }
  }

  /**
   * Replaces the browser's JS dialogs with app dialogs and feeds the file chooser and the progress
   * bar.
   */
  private class WebChromeClientImpl extends WebChromeClient {
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

      return super.onConsoleMessage(consoleMessage);
    }

    /**
     * The confirm button confirms; the cancel button and dismissing by back or outside tap both
     * cancel. The page's confirm() therefore always gets an answer, and returning true tells the
     * WebView the app handles the dialog.
     */
    @Override
    public boolean onJsConfirm(WebView webView, String s, String s1, final JsResult jsResult) {
      Dialog dialog =
          DialogFactory.createTwoButtonTextDialog(getContext(), s1, "\u786e\u5b9a", "\u53d6\u6d88", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialogInterface, int i) {
              jsResult.confirm();
            }
          }, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialogInterface, int i) {
              jsResult.cancel();
            }
          });
      dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
        @Override public void onCancel(DialogInterface dialogInterface) {
          jsResult.cancel();
        }
      });
      dialog.show();
      return true;
    }

    /**
     * Shown as a one-button dialog; dismissing without the button cancels, so the page is never
     * left blocked.
     */
    @Override public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
      Dialog dialog = DialogFactory.createTextDialog(getContext(), message, "\u786e\u5b9a", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          result.confirm();
        }
      });
      dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
          result.cancel();
        }
      });
      dialog.show();
      return true;
    }

    /**
     * Shown as a plain message with one button and no input field, so confirming returns no typed
     * value to the page.
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
        final JsPromptResult result) {
      Dialog dialog = DialogFactory.createTextDialog(getContext(), message, "\u786e\u5b9a", new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialogInterface, int i) {
          result.confirm();
        }
      });
      dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
        @Override public void onCancel(DialogInterface dialogInterface) {
          result.cancel();
        }
      });
      dialog.show();
      return true;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
      // Progress can arrive after the views are unbound, hence the null check. At 100 the bar goes
      // INVISIBLE, so the layout keeps its space.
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

    /**
     * Returning true keeps the callback with the app, so it must later be answered through
     * onActivityResult or the denial branch.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
        FileChooserParams fileChooserParams) {

      // Stored before the permission check because the grant may come back asynchronously after
      // this method returns.
      fileCallback = valueCallback;

      if (hasPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
        openFileChooser();
      } else {
        permissions.request(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
            .compose(RxSchedulers.applyIoMainSchedulers())
            .subscribe(granted -> {
              if (granted) {
                openFileChooser();
              } else {
                // A denial answers the page with null at once; otherwise its file input would stay
                // waiting.
                if (fileCallback != null) {
                  fileCallback.onReceiveValue(null);
                  fileCallback = null;
                }
                ToastUtils.show("\u8bf7\u5728\u8bbe\u7f6e\u4e2d\u5f00\u542f\u8bfb\u53d6\u76f8\u673a\u548c\u76f8\u518c\u6743\u9650");
              }
            });
      }

      return true;
    }
  }


  /**
   * arg must be a positive count: a non-numeric value or "0" returns silently. The selector is
   * limited to one item, and the count only offsets the request code; "3" gives 113.
   */
  private void pickImages(String arg) {
    int maxCount = 0;
    try {
      maxCount = Integer.valueOf(arg);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    if (maxCount == 0) {
      return;
    }
    MultiImageSelector selector = MultiImageSelector.create();
    selector.showCamera(true);
    selector.mediaType(MultiImageSelector.MediaType.ALL);
    selector.count(1);
    selector.single();
    selector.start(getActivity(), maxCount + 110);
  }

  /**
   * When no app can handle the URL, startActivity throws and the dialog is dismissed instead.
   */
  private void openExternalUrl(String url) {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(url));
    try {
      startActivity(intent);
    } catch (Exception e) {
      dismiss();
    }
  }

  @Override
  protected void setupViews() {
    // On API 21 and later the root is clipped to a 10 dp rounded rectangle, so the web content
    // follows the dialog's corners.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      ViewOutlineProvider provider = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
          outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dpToPxFloat(getContext(), 10.0F));
        }
      };
      mRoot.setOutlineProvider(provider);
      mRoot.setClipToOutline(true);
    }

    permissions = new RxPermissions(getActivity());
    presenter = new UploadPresenter();
    presenter.setView(this);

    isMemberPage = getArguments().getBoolean("HTML_MEMBER", false);
    url = getArguments().getString("HTML_URL");
    method = getArguments().getString("HTML_METHOD");

    setupWebView();

    // POST mode skips placeholder replacement and the project id, and sends the raw url with the
    // posted body.
    if (TextUtils.equals(method, "POST")) {
      postUserInfo();
    } else {
      try {
        // Without a logged-in user only ${name} is filled. Any exception here, for example a null
        // url, is reported to Bugly, and loading continues with url as it stands.
        if (TextUtils.isEmpty(UserSession.getInstance().getUserId()) || TextUtils.isEmpty(url)) {
          this.url = url.replace("${name}", AppUtils.getAppName(getContext()));
        }
        else {
          // For example, "...?uid=${userId}&ver=${appVersion}" becomes "...?uid=42&ver=1.0.0" for
          // user 42.
          url = url.replace("${userId}", UserSession.getInstance().getUserId());
          url = url.replace("${isService}", UserSession.getInstance().getIsService());
          url = url.replace("${name}", AppUtils.getAppName(getContext()));
          url = url.replace("${appVersion}", "1.0.0");
        }
      } catch (Exception e) {
        CrashReport.postCatchedException(new Throwable("Web replace url error:" + e.getMessage()));
      }

      url = ImageUrlUtils.appendProjectId(url);

      mWebview.loadUrl(url);
    }
  }

  /**
   * Sends the token to the page as updateWebToken({"userId":"42","tk":"abc"}), with the JSON
   * object placed directly as the JS argument. Does nothing once the WebView is unbound.
   */
  @Override public void showMessage(String token) {
    if (mWebview == null) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put("userId", UserSession.getInstance().getUserId());
      json.put("tk", token);
      mWebview.loadUrl(String.format(Locale.CHINA, "javascript:updateWebToken(%s)", json.toString()));
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns false when the WebView consumed the back press, and defers to the dialog's default
   * handling when there is no history or the POST landing page is current.
   */
  @Override
  public boolean onBackPressedSupport() {
    if (mWebview.canGoBack()) {
      if (TextUtils.equals(method, "POST")) {
        WebBackForwardList webBackForwardList = mWebview.copyBackForwardList();
        String current = webBackForwardList.getCurrentItem().getUrl();
        if (TextUtils.equals(current, url)) {
          return super.onBackPressedSupport();
        }
        // Example: history [url, A, B] at index 2 goes back to A. At A, the entry before is url,
        // so the history is cleared and the body is posted again instead of returning to the
        // posted entry.
        int backIndex = webBackForwardList.getCurrentIndex() - 1;
        if (backIndex >= 0) {
          if (TextUtils.equals(webBackForwardList.getItemAtIndex(backIndex).getUrl(), url)) {
            mWebview.clearHistory();
            postUserInfo();
            mWebview.loadUrl("javaScript:backPageAction()");
          } else {
            mWebview.goBack();
          }
        } else {
          mWebview.goBack();
        }
      } else {
        // In GET mode the page is told of the back action and then goes back in the same step.
        mWebview.loadUrl("javaScript:backPageAction()");
        mWebview.goBack();
      }
      return false;
    } else {
      return super.onBackPressedSupport();
    }
  }

  /**
   * Unregisters from the bus before destroying the WebView, so no later event can reach a
   * destroyed view. JavaScript is disabled and the history cleared before destroy.
   */
  @Override
  public void onDestroyView() {
    EventBus.getDefault().unregister(this);

    if (mWebview != null) {
      mWebview.getSettings().setJavaScriptEnabled(false);
      mWebview.clearHistory();
      mWebview.destroy();
    }
    super.onDestroyView();
  }

  /**
   * Only events for this bridge with an empty title are acted on, and the work runs on the UI
   * thread. The type string picks the action; unknown types are ignored.
   */
  @Subscribe public void onEventMainThread(EventJsContent event) {

    if (!TextUtils.equals(bridgeName, event.bridgeName)) {
      return;
    }

    getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (TextUtils.isEmpty(event.title)) {
          if (TextUtils.equals(event.type, "3")) {
            try {
              // Type 3 stores the share config; missing keys become empty strings. The sheet opens
              // only if "showDialog" is true, and even then share() checks the fields.
              JSONObject shareConfig = new JSONObject(event.shareContent);
              String isShare = shareConfig.optString("isShare");
              shareMedia = shareConfig.optString("shareMedia");
              shareLink = shareConfig.optString("shareLink");
              shareImage = shareConfig.optString("shareImage");
              shareTitle = shareConfig.optString("shareTitle");
              shareDesc = shareConfig.optString("shareDesc");
              isReConfig = shareConfig.optString("isReConfig");
              showShareDialog = shareConfig.optBoolean("showDialog", false);

              if (showShareDialog) {
                share();
              }
              showShareDialog = false;
            } catch (JSONException e) {
              e.printStackTrace();
            }
          } else if (TextUtils.equals(event.type, "4")) {
            // Type 4 shares with whatever a previous type 3 or 29 event stored.
            share();
          } else if (TextUtils.equals(event.type, "5")) {
            // Type 5 needs the session's service flag to be "1". Its shareContent carries the pick
            // count as a string.
            if (!TextUtils.equals(UserSession.getInstance().getIsService(), "1")) {
              ToastUtils.show("\u60a8\u8fd8\u6ca1\u6709\u6210\u4e3a\u5b9d\u5b9d\uff0c\u4e0d\u80fd\u53c2\u52a0\u8be5\u6d3b\u52a8");
              return;
            }
            if (hasPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
              pickImages(event.shareContent);
            } else {
              permissions.request(
                  Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                  .compose(RxSchedulers.applyIoMainSchedulers())
                  .subscribe(granted -> {
                    if (granted) {
                      pickImages(event.shareContent);
                    } else {
                      ToastUtils.show("\u8bf7\u5728\u8bbe\u7f6e\u4e2d\u5f00\u542f\u8bfb\u53d6\u76f8\u673a\u548c\u76f8\u518c\u6743\u9650");
                    }
                  });
            }
          } else if (TextUtils.equals(event.type, "7")) {
            try {
              // Type 7 closes the dialog; any exception from dismiss is swallowed.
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
            //跳转到充值钻石
            ActivityNavigator.openDiamondRecharge(getContext(), "web", "\u6d4f\u89c8", url);
          } else if (TextUtils.equals(event.type, "25")) {
            // Type 25 passes shareContent as the maximum recording time.
            recordAudio(event.shareContent);
          } else if (TextUtils.equals(event.type, "26")) {
            // Type 26 asks the presenter for a web token.
            presenter.fetchWebToken();
          } else if (TextUtils.equals(event.type, "27")) {
            requestCameraAndPick();
          } else if (TextUtils.equals(event.type, "28")) {
            mWebview.loadUrl("javascript:loadJsMethod(123)");
          } else if (TextUtils.equals(event.type, "29")) {
            try {
              // Type 29 stores the same config as type 3 but always tries to share, ignoring
              // showDialog.
              JSONObject shareConfig = new JSONObject(event.shareContent);
              String isShare = shareConfig.optString("isShare");
              shareMedia = shareConfig.optString("shareMedia");
              shareLink = shareConfig.optString("shareLink");
              shareImage = shareConfig.optString("shareImage");
              shareTitle = shareConfig.optString("shareTitle");
              shareDesc = shareConfig.optString("shareDesc");
              isReConfig = shareConfig.optString("isReConfig");
              share();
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
    if (mWebview != null) {
      mWebview.onPause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (mWebview != null) {
      mWebview.onResume();
      if (resumed) {
        mWebview.reload();
      }
    }

    resumed = true;

    // The guard keeps repeated resumes from registering twice, which EventBus would reject.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  /**
   * arg is parsed with Integer.valueOf, so it must be a decimal integer string. The finished
   * recording's path and length go to the presenter for upload.
   */
  private void recordAudio(String arg) {
    Bundle bundle = new Bundle();
    bundle.putInt("audioMaxTime", Integer.valueOf(arg));
    RecordAudioNeteaseDialog recordNeteaseDialog = new RecordAudioNeteaseDialog();
    recordNeteaseDialog.setArguments(bundle);
    recordNeteaseDialog.show(getChildFragmentManager(), "audioRecord");
    recordNeteaseDialog.setTimerCallback(new CircleTimerView.RecordSendListener() {
      @Override
      public void onRecordComplete(String audioPath, int timeLength) {
        presenter.uploadAudio(audioPath, timeLength);
      }
    });
  }

  /**
   * The status is 1 for a completed share and 2 for a cancelled or failed one, as the callers pass
   * it. The page is told first, then the share API is called and its result is ignored.
   * AutoDispose ends that call with the dialog's lifecycle.
   */
  private void reportShareResult(int shareType, int shareStatus) {
    if (mWebview != null) {
      mWebview.loadUrl("javascript:shareCallback(" + shareStatus + ")");
    }

    UserApi2.getShare()
        .compose(RxSchedulers.applyIoMainSchedulers())
        .doOnError(throwable -> LogHelper.logInfo(throwable.getMessage()))
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
        .subscribe(new ResultSubscriber<RespShare>() {
          @Override
          public void onSuccess(RespShare respShare) {
          }

          @Override
          public void onApiError(int code, String msg, Object result) {
          }

          @Override
          public void onNetError(String msg) {
          }
        });
  }

  /**
   * Works only when the host context is a BaseActivity; otherwise the cast fails and the call does
   * nothing.
   */
  @Override
  public void hideLoading() {
    try {
      ((BaseActivity)getContext()).hideLoading2();
    } catch (Exception e) {
    }
  }

  @Override
  public void showLoading() {
    try {
      ((BaseActivity)getContext()).showLoading3();
    } catch (Exception e) {
    }
  }

  @Override
  public void showEmpty() {
  }

  /**
   * The presenter scopes its work to this fragment's lifecycle.
   */
  @Override
  public Lifecycle getLifecycleProvider() {
    return getLifecycle();
  }

  /**
   * Status 1 reports success and 2 reports failure to the page; any other status is ignored.
   */
  @Subscribe public void onEventMainThread(EventWBShare eventWBShare) {
    if (eventWBShare == null) {
      return;
    }
    switch (eventWBShare.status) {
      case 1:
        reportShareResult(5, 1);
        break;
      case 2:
        reportShareResult(5, 2);
        break;
      default:
        break;
    }
  }

  /**
   * Type 300 maps to status 1 and any other type to 2. Only responseType 1 or 2 triggers a report;
   * for example, type 300 with responseType 1 calls shareCallback(1).
   */
  @Subscribe public void onEventMainThread(EventLoginWechat event) {
    int shareType = event.type == 300 ? 1 : 2;

    if (event.responseType == 1) {
      reportShareResult(1, shareType);
    } else if (event.responseType == 2) {
      reportShareResult(2, shareType);
    }
  }

  /**
   * Creates RxPermissions on this fragment if setupViews has not run yet. Every listed permission
   * must be granted, and an empty list counts as granted.
   */
  private boolean hasPermissions(String... permissions) {
    if (this.permissions == null) {
      this.permissions = new RxPermissions(this);
    }
    for (String per : permissions) {
      if (!this.permissions.isGranted(per)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Posted to the WebView's queue so the reload runs on its thread, whichever thread posted the
   * event.
   */
  @Subscribe public void onEventMainThread(EventMemberPaySuccess eventPaySuccess) {
    mWebview.post(() -> mWebview.loadUrl(url));
  }

  /**
   * Upgrades reload only pages opened as member pages.
   */
  @Subscribe public void onEventMainThread(EventMemberUpgrade eventMemberUpgrade) {
    if (isMemberPage) {
      mWebview.post(() -> mWebview.loadUrl(url));
    }
  }

  @Override protected int getLayout() {
    return R.layout.dialog_web_room_pk;
  }

  /**
   * Returns null when MediaPlayer.create fails or throws, so callers must check before reading
   * metrics.
   */
  private MediaPlayer createPlayer(File file) {
    try {
      return MediaPlayer.create(getActivity(), Uri.fromFile(file));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Both success events only call a page function and change no dialog state.
   */
  @Subscribe public void onEventMainThread(EventAddCalendarSuccess event) {
    mWebview.post(() -> mWebview.loadUrl("javascript:addCalendarSuccess()"));
  }

  @Subscribe public void onEventMainThread(EventExchangeLifeCardSuccess event) {
    mWebview.post(() -> mWebview.loadUrl("javascript:exchangeLifeCardSuccess()"));
  }

  /**
   * uploadStatus 5 is the success branch. imageType 2 is reported as "video" and anything else as
   * "image". videoUrl is added only when present, e.g.
   * {"index":0,"type":"image","mediaUrl":"..."}.
   */
  @Override
  public void showImageType(InviteImageType type) {
    if (type.uploadStatus == 5) {
      ToastUtils.show("\u4e0a\u4f20\u6210\u529f");

      JSONObject json = new JSONObject();
      try {
        //type 类型 image video
        json.put("index", type.position);
        json.put("type", type.imageType == 2 ? "video" : "image");
        json.put("mediaUrl", type.imageUrl);
        if (!TextUtils.isEmpty(type.videoUrl)) {
          json.put("videoUrl", type.videoUrl);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }

      mWebview.loadUrl("javascript:addMediaComplete(" + json.toString() + ")");
    } else {
      ToastUtils.show("\u4e0a\u4f20\u5931\u8d25");
    }
  }

  /**
   * shareMedia "web" shares a link card and "image" shares the picture itself; any other value, or
   * an unknown platform key, does nothing. The QQ listeners report type 3 and the Qzone listeners
   * type 4, with 1 for complete and 2 for cancel or error.
   */
  private void shareToPlatform(String type, final ShareToWechat wechat, final ShareToTencent tencent) {
    if (TextUtils.equals(shareMedia, "web")) {
      switch (type) {
        case "SHARE_WX_CIRCLE"://朋友圈
          wechat.shareToTimeline(shareTitle, shareDesc, shareLink, shareImage, R.mipmap.ic_launcher);
          break;
        case "SHARE_WX_FIREND"://微信好友
          wechat.shareToSceneSession(shareTitle, shareDesc, shareLink, shareImage, R.mipmap.ic_launcher);
          break;
        case "SHARE_QQ"://QQ
          tencent.shareToQQ(shareTitle, shareDesc, shareLink, shareImage, new IUiListener() {
            @Override
            public void onCancel() {
              reportShareResult(3, 2);
            }

            @Override
            public void onComplete(Object response) {
              reportShareResult(3, 1);
            }

            @Override
            public void onError(UiError uiError) {
              reportShareResult(3, 2);
            }
          });
          break;
        case "SHARE_QQ_ZONE"://QQ空间
          tencent.shareToQzone(shareTitle, shareDesc, shareLink, shareImage, new IUiListener() {
            @Override
            public void onCancel() {
              reportShareResult(4, 2);
            }

            @Override
            public void onComplete(Object response) {
              reportShareResult(4, 1);
            }

            @Override
            public void onError(UiError uiError) {
              reportShareResult(4, 2);
            }
          });
          break;
        default:
          break;
      }
    }
    else if (TextUtils.equals(shareMedia, "image")) {

      switch (type) {
        case "SHARE_WX_CIRCLE"://朋友圈
          // Glide downloads the image to a local file first, because the image share takes a File
          // rather than a URL.
          GlideApp.with(getContext()).asFile().load(shareImage).into(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
              wechat.shareToTimeLineImage(resource);
            }
          });
          break;
        case "SHARE_WX_FIREND"://微信好友
          GlideApp.with(getContext()).asFile().load(shareImage).into(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
              wechat.shareToSceneSessionImage(resource);
            }
          });
          break;
        case "SHARE_QQ"://QQ
          // QQ needs a file path, so the bitmap is written to the cache and its path is passed.
          GlideApp.with(getContext()).asBitmap().load(shareImage).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource,
                Transition<? super Bitmap> transition) {
              File file = ImageUtils.saveBitmapToCache(getContext(), resource);
              tencent.shareToQQImage(file.getAbsolutePath(), new IUiListener() {
                @Override
                public void onCancel() {
                  reportShareResult(3, 2);
                }

                @Override
                public void onComplete(Object response) {
                  reportShareResult(3, 1);
                }

                @Override
                public void onError(UiError uiError) {
                  reportShareResult(3, 2);
                }
              });
            }
          });
          break;
        case "SHARE_QQ_ZONE"://QQ空间
          // In image mode Qzone still gets a link card built from the text fields.
          tencent.shareToQzone(shareTitle, shareDesc, shareLink, shareImage, new IUiListener() {
            @Override
            public void onCancel() {
              reportShareResult(4, 2);
            }

            @Override
            public void onComplete(Object response) {
              reportShareResult(4, 1);
            }

            @Override
            public void onError(UiError uiError) {
              reportShareResult(4, 2);
            }
          });
          break;
        default:
          break;
      }
    }
  }

  @Override
  public void showImageInfo(String audioMsg, int audioLength, long audioSize) {
    JSONObject json = new JSONObject();
    try {
      //url 语音地址
      //length 语音时长
      //fileLength 语音文件大小
      json.put("url", audioMsg);
      json.put("length", audioLength);
      json.put("fileLength", audioSize);
    } catch (JSONException e) {
      e.printStackTrace();
      ToastUtils.show("\u4e0a\u4f20\u51fa\u9519");
      return;
    }

    mWebview.loadUrl("javascript:setAudioUrl(" + json.toString() + ")");
  }

  @Override
  public void showImageDetail(String videoUrl, long duration, String videoImage, int videoWidth,
      int videoHeight, long videoSize) {
    // The cast applies before the division, so the milliseconds become whole seconds truncated:
    // 14800 gives 14.
    int videoDuration = (int)duration / 1000;
    JSONObject json = new JSONObject();
    try {
      //url 视频地址
      //length 视频时长
      //width 视频宽
      //height 视频高
      //thumb 视频封面
      //fileLength 视频文件大小
      json.put("url", videoUrl);
      json.put("length", videoDuration);
      json.put("width", videoWidth);
      json.put("height", videoHeight);
      json.put("thumb", videoImage);
      json.put("fileLength", videoSize);
    } catch (JSONException e) {
      e.printStackTrace();
      ToastUtils.show("\u4e0a\u4f20\u51fa\u9519");
      return;
    }

    mWebview.loadUrl("javascript:setVideoUrl(" + json.toString() + ")");
  }
}
