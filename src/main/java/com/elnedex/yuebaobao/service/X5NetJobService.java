package com.elnedex.yuebaobao.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.tencent.smtt.sdk.QbSdk;

import org.jetbrains.annotations.Nullable;

public final class X5NetJobService extends JobService {
    private final void initX5(final JobParameters params) {
        QbSdk.PreInitCallback x5NetListener = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5) {
                X5NetJobService.this.jobFinished(params, false);
            }

            @Override
            public void onCoreInitFinished() {
                X5NetJobService.this.jobFinished(params, false);
            }
        };
        QbSdk.initX5Environment(this.getApplicationContext(), x5NetListener);
    }

    @Override
    public boolean onStartJob(@Nullable JobParameters params) {
        this.initX5(params);
        return true;
    }

    @Override
    public boolean onStopJob(@Nullable JobParameters params) {
        return false;
    }
}
