/*
 * Backs the home screen: it builds the four bottom tabs, fetches the recommend config and app-init
 * data, and runs side tasks such as starting AnimationFileService, pushing the avatar and nickname
 * to the NIM UserService, and uploading a device-info log. Network results are written into shared
 * stores (AppSettings, AppPrefs, UserInfoCache) and, for app init, announced with an
 * EventRefreshAppInit on EventBus. view must be set with setView before any method that reaches
 * getHostActivity or showResult. detachView clears it, and the success callback of
 * loadRecommendConfig checks for that null view before using it. The Wi-Fi bssid and ssid are read
 * once and cached in fields for later initApp calls.
 */
package com.elnedex.yuebaobao.presenter;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.app.AppBase;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.eventbus.EventRefreshAppInit;
import com.elnedex.yuebaobao.api.ConfigApi;
import com.elnedex.yuebaobao.api.FileUploader;
import com.elnedex.yuebaobao.api.LogUploadApi;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.model.HomeTabViewEntity;
import com.elnedex.yuebaobao.net.bean.UploadFileResponse;
import com.elnedex.yuebaobao.net.bean.resp.BaseResponseEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.net.bean.resp.RespRecommendConfig;
import com.elnedex.yuebaobao.presenter.view.HomeTabView;
import com.elnedex.yuebaobao.service.AnimationFileService;
import com.elnedex.yuebaobao.service.DiagnosticService;
import com.elnedex.yuebaobao.ui.fragment.tab.ChatRoomTabFragment;
import com.elnedex.yuebaobao.ui.fragment.tab.HomeNearTabFragment;
import com.elnedex.yuebaobao.ui.fragment.tab.MessageTabFragmentAuto;
import com.elnedex.yuebaobao.ui.fragment.tab.MineTabFragmentAuto;
import com.elnedex.yuebaobao.user.cache.UserInfoCache;
import com.elnedex.yuebaobao.util.DeviceInfo;
import com.elnedex.yuebaobao.util.FileUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HomePresenter implements AttachablePresenter<HomeTabView> {
    /**
     * Filled by initApp from WifiManager; while bssid is empty each initApp call reads the
     * connection again, and once it is set the cached pair is reused.
     */
    private String bssid;
    private String ssid;
    private HomeTabView view;

    public void loadTabs() {
        initTabs();
    }

    /**
     * The request is bound to the host activity until ON_DESTROY; server and network errors are
     * ignored, leaving the view and preferences unchanged.
     */
    public void loadRecommendConfig() {
        ConfigApi.getRecommendConfig().compose(RxSchedulers.applyIoMainSchedulers()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.view.getHostActivity(), Lifecycle.Event.ON_DESTROY))).subscribe(new ResultSubscriber<RespRecommendConfig>() {
            @Override
            public void onSuccess(RespRecommendConfig response) {
                // The view may be detached before the reply arrives, so it is checked; the
                // heart-recommend preference below is written either way.
                if (HomePresenter.this.view != null) {
                    HomePresenter.this.view.showRecommendConfig(response);
                }
                AppPrefs.setHeartacheShown(response.heartRecommendFirstPageStatus);
            }

            @Override
            public void onApiError(int resultCode, String message, Object data) {
            }

            @Override
            public void onNetError(String message) {
            }
        });
    }

    /**
     * The tab order is fixed: index 0 is the chat room, selected at start, then 1 nearby, 2
     * messages and 3 mine. Each index matches the tab's position in the list handed to showResult.
     */
    private void initTabs() {
        List<HomeTabViewEntity> tabEntityList = new ArrayList<>();
        HomeTabViewEntity chatRoomTab = new HomeTabViewEntity();
        chatRoomTab.setTabFragment(new ChatRoomTabFragment());
        chatRoomTab.setTabIndex(0);
        chatRoomTab.setTabSelected(true);
        tabEntityList.add(chatRoomTab);
        HomeTabViewEntity nearbyTab = new HomeTabViewEntity();
        nearbyTab.setTabFragment(new HomeNearTabFragment());
        nearbyTab.setTabIndex(1);
        nearbyTab.setTabSelected(false);
        tabEntityList.add(nearbyTab);
        HomeTabViewEntity messageTab = new HomeTabViewEntity();
        messageTab.setTabFragment(new MessageTabFragmentAuto());
        messageTab.setTabIndex(2);
        messageTab.setTabSelected(false);
        tabEntityList.add(messageTab);
        HomeTabViewEntity mineTab = new HomeTabViewEntity();
        mineTab.setTabFragment(new MineTabFragmentAuto());
        mineTab.setTabIndex(3);
        mineTab.setTabSelected(false);
        tabEntityList.add(mineTab);
        this.view.showResult(tabEntityList);
    }

    public void detachView() {
        this.view = null;
    }

    /**
     * Starts the service from the host activity, so the view must be attached.
     */
    public void startAnimationService() {
        Intent intent = new Intent(this.view.getHostActivity(), AnimationFileService.class);
        this.view.getHostActivity().startService(intent);
    }

    /**
     * Each call enables uploads on the DiagnosticService manager, but the device-info log is sent
     * only when AppSettings.userId equals "1".
     */
    public void checkDiagnosticUpload() {
        DiagnosticService.Manager.getInstance(AppBase.appContext).setUploadEnabled(true);
        if (TextUtils.equals(AppSettings.userId, "1")) {
            uploadDiagnosticLog();
        }
    }

    /**
     * Appends the current device-info JSON to di.txt through FileUtils, then reads sflog/di.txt
     * under external storage; nothing is sent if that file is missing or empty.
     */
    private void uploadDiagnosticLog() {
        String json = DeviceInfo.buildDeviceInfoJson();
        FileUtils.appendLogToFile(json, "di.txt");
        File file = new File(Environment.getExternalStorageDirectory() + "/sflog/di.txt");
        if (file.exists() && file.length() > 0) {
            // Upload the log file, then report its url when the upload returned one
            FileUploader.uploadLogFile(file.getAbsolutePath()).subscribeOn(RxSchedulers.computationScheduler()).flatMap(new Function<UploadFileResponse, ObservableSource<?>>() {
                @Override
                public ObservableSource<BaseResponseEntity> apply(UploadFileResponse fileResponse) throws Exception {
                    // With no url from the upload, an empty BaseResponseEntity is emitted, so the
                    // chain completes without the second request.
                    if (TextUtils.isEmpty(fileResponse.vedioUrl)) {
                        return Observable.just(new BaseResponseEntity());
                    }
                    // The returned path is turned into a remote url and reported with type "2".
                    return LogUploadApi.uploadLog(ImageUrlUtils.toRemoteUrl(fileResponse.vedioUrl), "2");
                }
            }).compose(RxSchedulers.applyIoMainSchedulers()).subscribe(result -> {}, error -> CrashReport.postCatchedException(error));
        }
    }

    /**
     * Pushes the avatar and nickname from UserSession to the NIM user service; the call's result
     * is not observed.
     */
    public void updateUserInfo() {
        UserService userService = NIMClient.getService(UserService.class);
        Map<UserInfoFieldEnum, Object> fields = new HashMap<>();
        fields.put(UserInfoFieldEnum.AVATAR, UserSession.getInstance().getHeadImg());
        fields.put(UserInfoFieldEnum.Name, UserSession.getInstance().getNickName());
        userService.updateUserInfo(fields);
    }

    /**
     * Only triggers UserApi.uploadCachedBehaviors; no field of this presenter is cleared.
     */
    public void clearSession() {
        UserApi.uploadCachedBehaviors();
    }

    public void setView(HomeTabView view) {
        this.view = view;
    }

    /**
     * Sends the Wi-Fi bssid and ssid and the app channel to the init endpoint, bound to the host
     * activity until ON_DESTROY; errors are ignored.
     */
    public void initApp() {
        if (TextUtils.isEmpty(this.bssid)) {
            // "wifi" is the string behind Context.WIFI_SERVICE; the application context is used so
            // that this system service is not tied to the activity.
            WifiManager wifiManager = (WifiManager) this.view.getHostActivity().getApplicationContext().getSystemService("wifi");
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                this.bssid = wifiInfo.getBSSID();
                this.ssid = wifiInfo.getSSID();
            }
        }
        String safeChannel = AppSettings.getChannel();
        UserApi2.initApp(this.bssid, this.ssid, safeChannel).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.view.getHostActivity(), Lifecycle.Event.ON_DESTROY))).subscribe(new ResultSubscriber<RespAppInit>(RespAppInit.class.getSimpleName()) {
            @Override
            public void onSuccess(RespAppInit response) {
                // The userId in the reply is replaced with the session's before saving, so the
                // stored init data belongs to the current user.
                response.userId = UserSession.getInstance().getUserId();
                AppSettings.saveAppInit(response);
                EventBus.getDefault().post(new EventRefreshAppInit());
                // The saved init data is read back from AppSettings, and the user cache is updated
                // only when that read returns something.
                if (AppSettings.getAppInit() != null) {
                    UserInfoCache.getInstance().updateUserDetail(AppSettings.getToken(), AppSettings.getAppInit().isUserMember, AppSettings.getAppInit().isExpire, AppSettings.getAppInit().grade, AppSettings.getAppInit().dressId, AppSettings.getAppInit().headDressImgUrl);
                }
                HomePresenter.this.noop(response.liveVerified);
                // The isRecharge value from the reply is stored as the paying flag in AppPrefs.
                AppPrefs.setPayingFlag(response.isRecharge);
            }

            @Override
            public void onApiError(int resultCode, String message, Object data) {
            }

            @Override
            public void onNetError(String message) {
            }
        });
    }

    private void noop(String data) {
    }
}
