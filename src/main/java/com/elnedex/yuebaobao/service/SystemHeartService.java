package com.elnedex.yuebaobao.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.KeyedResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.BaseResponseEntity;
import com.elnedex.yuebaobao.util.ChildModeController;
import com.elnedex.yuebaobao.util.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SystemHeartService extends JobService {

    @Override
    public boolean onStartJob(@Nullable final JobParameters params) {
        this.runHeartbeat(params);
        return true;
    }

    private final void runHeartbeat(final JobParameters params) {
        if (NetworkUtils.isNetworkConnected(this)) {
            KeyedResultSubscriber callback = new KeyedResultSubscriber<BaseResponseEntity>("heart") {
                @Override
                public void onSuccess(@NotNull BaseResponseEntity value) {
                    if (params != null) {
                        boolean firstLaunch = params.getExtras().getBoolean("firstLaunch", false);
                        new ChildModeController(SystemHeartService.this).refreshChildMode(firstLaunch, false);
                    }

                }

                @Override
                public void onApiError(int code, @NotNull String message, @Nullable Object data) {
                }

                @Override
                public void onNetError(@NotNull String message) {
                }
            };
            Observable.interval(
                    AppSettings.refreshInterval,
                    TimeUnit.SECONDS).subscribeOn(RxSchedulers.computationScheduler())
                    .flatMap(new Function() {

                        @Override
                        public Object apply(Object value) {
                            return this.heartbeat((Long) value);
                        }

                        @NotNull
                        public final Observable heartbeat(@NotNull Long it) {
                            return NetworkUtils.isNetworkConnected(SystemHeartService.this) ?
                                    UserApi.syncData("", 0, 3) :
                                    Observable.just(new BaseResponseEntity());
                        }
                    })
                    .subscribe(callback);
        }

    }

    @Override
    public boolean onStopJob(@Nullable JobParameters params) {
        return false;
    }
}
