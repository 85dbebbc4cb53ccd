package com.elnedex.yuebaobao.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

import org.jetbrains.annotations.Nullable;

public final class SystemConfigServiceNew extends JobService {
    
    @Override
    public boolean onStartJob(@Nullable JobParameters jobParams) {
        SystemConfigHandler systemConfigHandler = new SystemConfigHandler();
        systemConfigHandler.registerIdleHandler();
        return true;
    }

    @Override
    public boolean onStopJob(@Nullable JobParameters jobParams) {
        return false;
    }
}
