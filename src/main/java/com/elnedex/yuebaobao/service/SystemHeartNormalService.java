package com.elnedex.yuebaobao.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.bean.resp.BaseResponseEntity;
import com.elnedex.yuebaobao.util.ChildModeController;
import com.elnedex.yuebaobao.util.LogHelper;
import com.elnedex.yuebaobao.util.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SystemHeartNormalService extends Service {

    @Override
    public int onStartCommand(@Nullable final Intent intent, int flags, int startId) {
        //定时轮询服务
        if (intent != null) {
            final boolean firstLaunch = intent.getBooleanExtra("firstLaunch", false);

            Observable.interval(AppSettings.refreshInterval, TimeUnit.SECONDS)
                    .subscribeOn(RxSchedulers.computationScheduler())
                    .flatMap(new Function() {

                        @Override
                        public Object apply(Object value) {
                            return heartbeat((Long) value);
                        }

                        public final Observable heartbeat(@NotNull Long it) {
                            LogHelper.logErrorWithTag("child_model", "onSuccess");
                            new ChildModeController(SystemHeartNormalService.this).refreshChildMode(firstLaunch, false);

                            if (NetworkUtils.isNetworkConnected(SystemHeartNormalService.this)) {
                                return UserApi.syncData("", 0, 3);
                            } else {
                                return Observable.just(new BaseResponseEntity());
                            }
                        }
                    })
                    .subscribe(new HeartResultCallback());

        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    @Nullable
    public IBinder onBind(@Nullable Intent intent) {
        return null;
    }
}
