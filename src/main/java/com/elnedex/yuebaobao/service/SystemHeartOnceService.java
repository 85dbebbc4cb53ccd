package com.elnedex.yuebaobao.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.BaseResponseEntity;
import com.elnedex.yuebaobao.util.NetworkUtils;

import org.jetbrains.annotations.Nullable;

public final class SystemHeartOnceService extends JobService {
    private final void runHeartbeat(final JobParameters params) {
        if (NetworkUtils.isNetworkConnected(this)) {
            UserApi.syncData("", 0, 3).subscribeOn(RxSchedulers.computationScheduler()).subscribe(new ResultSubscriber<BaseResponseEntity>() {
                @Override
                public void onSuccess(@Nullable BaseResponseEntity value) {
                    SystemHeartOnceService.finishService(SystemHeartOnceService.this, params);
                }

                @Override
                public void onApiError(int code, @Nullable String message, @Nullable Object data) {
                    SystemHeartOnceService.finishService(SystemHeartOnceService.this, params);
                }

                @Override
                public void onNetError(@Nullable String message) {
                }
            });
        }

    }

    @Override
    public boolean onStartJob(@Nullable JobParameters params) {
        this.runHeartbeat(params);
        return true;
    }

    @Override
    public boolean onStopJob(@Nullable JobParameters params) {
        return false;
    }

    private final void finishJob(JobParameters params) {
        this.jobFinished(params, false);
    }

    public static final void finishService(SystemHeartOnceService service, JobParameters params) {
        service.finishJob(params);
    }
}
