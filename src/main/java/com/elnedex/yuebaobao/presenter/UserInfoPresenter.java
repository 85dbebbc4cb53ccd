/*
 * Drives app start-up data and current-user display for an AppInitView. initApp reads the Wi-Fi
 * BSSID and SSID once, sends them with the channel to the init endpoint, and saves the response
 * through AppSettings. It then shows the saved data and pushes the member fields into the local
 * user cache and the NetEase IM user extension. syncExtendInfo works from what AppSettings holds,
 * which is why initApp saves before calling it. fetchMember and showCurrentUser give the view
 * member details and the stored user. Both network calls are disposed at the view's ON_DESTROY, so
 * attachView must come first.
 */
package com.elnedex.yuebaobao.presenter;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.net.bean.resp.RespMember;
import com.elnedex.yuebaobao.presenter.view.AppInitView;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.KeyedResultSubscriber;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.user.cache.UserInfoCache;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.HashMap;
import java.util.Map;

public class UserInfoPresenter implements AttachablePresenter<AppInitView> {
    private AppInitView view;

    /**
     * Kept across calls. While it is non-empty, initApp skips reading Wi-Fi and resends the stored
     * values.
     */
    private String wifiBssid;
    private String wifiSsid;

    /**
     * 将会员信息同步到本地用户缓存及IM扩展字段
     */
    private void syncExtendInfo() {


        // Null means no init result has been saved, and then nothing is synced.
        final RespAppInit appInit = AppSettings.getAppInit();

        if (appInit != null) {
            //更新本地用户信息
            UserInfoCache.getInstance().updateUserDetail(UserSession.getInstance().getUserId(), appInit.isUserMember, appInit.isExpire, appInit.grade, appInit.dressId, appInit.headDressImgUrl);


            // The same five values sent to updateUserDetail are repeated below under fixed string
            // keys. They go to IM as one map under the EXTEND field.
            UserService service = NIMClient.getService(UserService.class);

            Map<UserInfoFieldEnum, Object> fields = new HashMap<>();
            Map<String, Object> extendMap = new HashMap<>();
            extendMap.put("isUserMember", appInit.isUserMember);
            extendMap.put("isExpire", appInit.isExpire);
            extendMap.put("grade", appInit.grade);
            extendMap.put("dressId", appInit.dressId);
            extendMap.put("headDressImgUrl", appInit.headDressImgUrl);

            //设置扩展字段
            fields.put(UserInfoFieldEnum.EXTEND, extendMap);
            //更新到IM
            service.updateUserInfo(fields);
        }
    }

    /**
     * 初始化app
     */
    public void initApp() {
        // TextUtils.isEmpty treats null and "" alike, so the Wi-Fi lookup runs on each call until
        // a BSSID has been read. If no WifiManager is returned, both values stay null and are sent
        // that way.
        if (TextUtils.isEmpty(wifiBssid)) {
            WifiManager wifi = (WifiManager) view.getContext3().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                WifiInfo info = wifi.getConnectionInfo();
                wifiBssid = info.getBSSID();
                wifiSsid = info.getSSID();
            }
        }

        final String channel = AppSettings.getChannel();

        UserApi2.initApp(wifiBssid, wifiSsid, channel)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new KeyedResultSubscriber<RespAppInit>(RespAppInit.class.getSimpleName()) {
                    @Override
                    public void onSuccess(RespAppInit respAppInit) {
                        // userId is set locally before saving, which ties the stored init data to
                        // the current session's user.
                        respAppInit.userId = UserSession.getInstance().getUserId();
                        AppSettings.saveAppInit(respAppInit);
                        // The view gets the value read back from AppSettings after saving, not
                        // respAppInit itself.
                        view.showAppInit(AppSettings.getAppInit());

                        //将app初始化数据同步到IM
                        syncExtendInfo();
                        // isRecharge is stored as the paying flag only after the view update and
                        // the IM sync.
                        AppPrefs.setPayingFlag(respAppInit.isRecharge);
                    }

                    // Both failure callbacks do nothing. Nothing is saved or shown, and any
                    // earlier init data in AppSettings is kept.
                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object data) {

                    }

                    @Override
                    public void onNetError(String message) {

                    }
                });
    }

    public void attachView(AppInitView view) {
        this.view = view;
    }

    /**
     * 显示当前用户信息UI
     */
    public void showCurrentUser() {
        // The user is read from the database synchronously, inside this call, and no request is
        // made.
        view.showResult(UserSession.getInstance().loadFromDb());
    }

    public void fetchMember() {
        // The member record requested is always the current session user's.
        ApiRequests.getMember(UserSession.getInstance().getUserId())
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.view.getLifecycleProvider(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResultSubscriber<RespMember>() {
                    @Override
                    public void onSuccess(RespMember respMember) {
                        view.showMember(respMember);
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object data) {
                        ToastUtils.showMessage(errorMsg);
                    }

                    @Override
                    public void onNetError(String message) {
                        ToastUtils.showMessage(R.string.net_error);
                    }
                });
    }
}
