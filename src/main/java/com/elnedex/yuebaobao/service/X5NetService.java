package com.elnedex.yuebaobao.service;

import android.app.IntentService;
import android.content.Intent;

import com.tencent.smtt.sdk.QbSdk;

import org.jetbrains.annotations.Nullable;

public final class X5NetService extends IntentService {
    private final void initX5() {
        QbSdk.PreInitCallback x5NetListener = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5) {
                X5NetService.this.stopSelf();
            }

            @Override
            public void onCoreInitFinished() {
                X5NetService.this.stopSelf();
            }
        };
        QbSdk.initX5Environment(this.getApplicationContext(), x5NetListener);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        this.initX5();
    }

    public X5NetService() {
        super("X5NetService");
    }
}
