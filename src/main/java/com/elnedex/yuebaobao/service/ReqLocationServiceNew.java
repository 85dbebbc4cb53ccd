/*
 * A job version of ReqLocationService that gets one location fix and then finishes the job.
 * onStartJob builds a new LocationClient with high-accuracy options, and requestLocation registers
 * a listener and starts the client. The listener stops the client, stores latitude, longitude and
 * city region in AppSettings, posts EventLocationSuccess and uploads the position. It then
 * unregisters itself and calls jobFinished without asking for a reschedule.
 */
package com.elnedex.yuebaobao.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.Address;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.eventbus.EventLocationSuccess;
import com.elnedex.yuebaobao.api.UserApi;

import kotlin.text.Regex;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

/**
 * 获取定位并上传定位信息
 */
public final class ReqLocationServiceNew extends JobService {
    /**
     * Replaced by a new client on every job start; requestLocation needs it to be set first.
     */
    private LocationClient locationClient;

    @Override
    public boolean onStartJob(@Nullable final JobParameters params) {
        initLocationClient();
        requestLocation(params);
        // Returning true keeps the job open until the listener calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(@Nullable final JobParameters params) {
        // Returning false asks the scheduler not to reschedule a job it stops before a fix
        // arrives.
        return false;
    }

    private void initLocationClient() {
        //创建定位客户端
        locationClient = new LocationClient(getApplicationContext());
        //赋值LocationClientOption类。
        final LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 高精度定位模式
        option.setCoorType("bd09ll");// 返回百度经纬度坐标
        option.setIsNeedAddress(true);// 需要地址
        option.setOpenGps(true);// 使用gps
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        if (null != locationClient) {
            locationClient.setLocOption(option);
        }
    }

    /**
     * Must be called after initLocationClient, because it dereferences locationClient without a
     * null check.
     */
    public final void requestLocation(@Nullable final JobParameters params) {
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(@Nullable final BDLocation location) {
                if (null != locationClient) {
                    locationClient.stop();
                }
                double latitude = 0.0d;
                double longitude = 0.0d;
                // 判断是否获取坐标，失败时经纬度为0
                if (null != location && (location.getLocType() == BDLocation.TypeGpsLocation
                        || location.getLocType() == BDLocation.TypeNetWorkLocation
                        || location.getLocType() == BDLocation.TypeOffLineLocation)) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    Address addressObj = location.getAddress();
                    if (null != addressObj) {
                        String city = addressObj.city;
                        if (!TextUtils.isEmpty(city)) {
                            // Removes every "市" from the city name, the same result as the
                            // replaceAll in ReqLocationService: "北京市" becomes "北京".
                            city = new Regex("市").replace(city, "");
                            AppSettings.setRegion(city);
                        }
                    }
                }
                // The coordinates are stored before the event is posted, so subscribers that read
                // AppSettings see the new values.
                AppSettings.latitude = latitude;
                AppSettings.longitude = longitude;

                Log.e("SKY", "location : " + AppSettings.latitude + "," + AppSettings.longitude);
                EventBus.getDefault().post(new EventLocationSuccess());
                UserApi.uploadPosition(latitude, longitude);
                if (null != locationClient) {
                    locationClient.unRegisterLocationListener(this);
                }
                // jobFinished with false tells the scheduler not to retry; a failed fix has
                // already been reported above as 0,0.
                jobFinished(params, false);
            }
        });
        locationClient.start();
    }
}
