/*
 * A started service that gets one location fix from the Baidu location SDK and then stops itself.
 * onCreate builds the LocationClient. Each start command applies high-accuracy options, registers
 * a listener and starts the client. The listener removes itself after its first callback, stores
 * latitude, longitude and city region in AppSettings, posts EventLocationSuccess and uploads the
 * position. A failed fix still goes through the same steps, with coordinates of 0.
 */
package com.elnedex.yuebaobao.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.baidu.location.Address;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.eventbus.EventLocationSuccess;
import com.elnedex.yuebaobao.api.UserApi;

import org.greenrobot.eventbus.EventBus;

/**
 * 获取定位并上传定位信息
 */
public class ReqLocationService extends Service {

    /**
     * Created in onCreate, used by every start command and listener, and stopped in onDestroy.
     */
    private LocationClient locationClient;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //创建定位客户端
        locationClient = new LocationClient(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //赋值LocationClientOption类。
        configureLocationOption();

        // 注册定位监听
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                locationClient.unRegisterLocationListener(this);
                locationClient.stop();
                double latitude = 0.0d;
                double longitude = 0.0d;
                // 判断是否获取坐标，失败时经纬度为0
                if (location != null && (location.getLocType() == BDLocation.TypeGpsLocation
                        || location.getLocType() == BDLocation.TypeNetWorkLocation
                        || location.getLocType() == BDLocation.TypeOffLineLocation)) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    Address addressObj = location.getAddress();
                    if (addressObj != null) {
                        String city = addressObj.city;
                        if (!TextUtils.isEmpty(city)) {
                            // The city suffix "市" is removed before the region is saved, so "北京市"
                            // becomes "北京".
                            AppSettings.setRegion(city.replaceAll("市", ""));
                        }
                    }
                }

                // AppSettings is updated before the event is posted, so subscribers that read it
                // see the new coordinates.
                AppSettings.latitude = latitude;
                AppSettings.longitude = longitude;

                EventBus.getDefault().post(new EventLocationSuccess());
                UserApi.uploadPosition(latitude, longitude);

                // stopSelf ends the service after the single fix, which leads to onDestroy
                // stopping the client.
                stopSelf();
            }
        });
        // 开启定位
        locationClient.start();

        // With START_NOT_STICKY, the system does not restart the service if its process is killed
        // before a fix arrives.
        return START_NOT_STICKY;
    }

    private void configureLocationOption() {
        final LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 高精度定位模式
        option.setCoorType("bd09ll");// 返回百度经纬度坐标
        option.setIsNeedAddress(true);// 需要地址
        option.setOpenGps(true);// 使用gps
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);

        locationClient.setLocOption(option);
    }
}
