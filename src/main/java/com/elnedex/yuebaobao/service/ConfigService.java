/*
 * A started service that reads the boolean extra "showSplashImage" from each start intent,
 * defaulting to false, and passes it to fetchSystemConfig on a new SystemConfigHandler; it cannot
 * be bound.
 */
package com.elnedex.yuebaobao.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.jetbrains.annotations.Nullable;

public final class ConfigService extends Service {

    private final void startSplash(boolean showSplashImage) {
        new SystemConfigHandler().fetchSystemConfig(showSplashImage);
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        boolean showSplashImage = false;
        // The intent can be null when the system restarts the service, and in that case the flag
        // stays false.
        if (null != intent) {
            showSplashImage = intent.getBooleanExtra("showSplashImage", false);
        }

        startSplash(showSplashImage);

        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(@Nullable Intent intent) {
        return null;
    }
}
