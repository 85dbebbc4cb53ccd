package com.elnedex.yuebaobao.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.http.AgreementUrls;
import com.elnedex.yuebaobao.api.ConfigApi;
import com.elnedex.yuebaobao.api.RetrofitProvider;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.BaseResponseEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespHttpArray;
import com.elnedex.yuebaobao.net.util.PingUtil;
import com.elnedex.yuebaobao.prefs.AppPrefs;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.NetworkUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemConfigService extends Service {

    private AppPrefs configStore;

    private void loadHttpDomains() {
        try {
            ArrayList<String> httpDomains = new ArrayList<>();

            if (configStore == null) {
                configStore = AppPrefs.getInstance(this);
            }

            String httpDomainArray = "[\"mirror-one.example\",\"mirror-two.example\",\"mirror-three.example\",\"mirror-four.example\",\"mirror-five.example\", \"mirror-six.example\"]";
            httpDomainArray = configStore.getString3("httpDomainArray", httpDomainArray);
            if (TextUtils.isEmpty(httpDomainArray) || TextUtils.equals(httpDomainArray, "[]")) {
                httpDomainArray = "[\"mirror-one.example\",\"mirror-two.example\",\"mirror-three.example\",\"mirror-four.example\",\"mirror-five.example\", \"mirror-six.example\"]";
            }

            if (!TextUtils.isEmpty(httpDomainArray)) {
                JSONArray httpDomainArrayJson = JSON.parseArray(httpDomainArray);

                if (httpDomainArrayJson == null || httpDomainArrayJson.size() == 0) {
                    httpDomainArrayJson = JSON.parseArray("[\"mirror-one.example\",\"mirror-two.example\",\"mirror-three.example\",\"mirror-four.example\",\"mirror-five.example\", \"mirror-six.example\"]");
                }

                for (int i = 0; i < httpDomainArrayJson.size(); i++) {
                    httpDomains.add(httpDomainArrayJson.getString(i));
                }
            }

            if (httpDomains.size() > 0) {
                for (String httpDomain : httpDomains) {
                    if (PingUtil.pingServer("api.server." + httpDomain) == 1) { // ping 通
                        RetrofitProvider.reset();
                        AgreementUrls.httpDomain = httpDomain;
                        configStore.putString("httpDomain", httpDomain);
                        syncServerConfig();
                        break;
                    }
                }
            }
        } catch (IOException e) {
        }
    }

    private void checkNetwork() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            return;
        }
        Observable
                .create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                        try {
                            int status = PingUtil.pingServer("baidu.com");
                            if (status == 1) {
                                emitter.onNext(1);
                                emitter.onComplete();
                            } else {
                                emitter.onNext(0);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            emitter.onNext(0);
                        }
                        emitter.onComplete();
                    }
                })
                .subscribeOn(RxSchedulers.ioScheduler())
                .flatMap(integer -> {
                    //当可以ping baidu.com时，才开始请求测试网络质量
                    if (integer == 1) {
                        return ConfigApi.fetchHomeHtml();
                    } else {
                        return Observable.just("ok");
                    }
                })
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(response -> {
                    if (!TextUtils.equals(response, "ok")) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            jsonObject.getJSONObject("common");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loadHttpDomains();
                        }
                    }
                }, throwable -> {
                    if (throwable.getMessage() == null) {
                        return;
                    }
                    if (throwable.getMessage().contains("host") || throwable.getMessage().contains("address")
                            || throwable.getMessage().contains("invalid") || throwable.getMessage().contains("400")
                            || throwable.getMessage().contains("404") || throwable.getMessage().contains("401")
                            || throwable.getMessage().contains("403")) {
                        loadHttpDomains();
                    }
                });
    }

    private void syncServerConfig() {
        DensityUtils.getMainHandler().post(() -> {
            fetchHostArray();
            startSyncTask();
        });
    }

    private void fetchHostArray() {
        ConfigApi.fetchSysInfo()
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespHttpArray>() {
                    @Override
                    public void onSuccess(RespHttpArray value) {
                        JSONArray httpDomainArray = new JSONArray();
                        if (!CollectionUtils.isNullOrEmpty(value.hosts)) {
                            httpDomainArray.addAll(value.hosts);
                        }

                        if (configStore == null) {
                            configStore = AppPrefs.getInstance(SystemConfigService.this);
                        }
                        configStore.putString("httpDomainArray", httpDomainArray.toJSONString());
                    }

                    @Override
                    public void onApiError(int code, String message, Object data) {
                    }

                    @Override
                    public void onNetError(String message) {
                    }
                });
    }

    private void startSyncTask() {
        SystemConfigHandler systemConfigHandler = new SystemConfigHandler();
        systemConfigHandler.fetchSystemConfig(true);
    }

    /**
     * 上报激活
     */
    private void reportActivation() {
        final AppPrefs config = AppPrefs.getInstance(this);
        boolean isReport = config.getBoolean3("ACTIVE_INTO", false);
        if (isReport) { // 已上报激活
            return;
        }
        String deviceId = AppUtils.getDeviceId2(this);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = AppSettings.getChannel();
        }
        UserApi.reportDeviceImei(deviceId, "")
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<BaseResponseEntity>() {
                    @Override
                    public void onSuccess(BaseResponseEntity value) {
                        config.putBoolean("ACTIVE_INTO", true);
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
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (NetworkUtils.isNetworkConnected(this)) {
            checkNetwork();
            startSyncTask();
            reportActivation();
        }
        return START_NOT_STICKY;


    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
