/*
 * A started service that, on every start command, creates a SystemConfigHandler and has it
 * register its idle handler; it cannot be bound, so it does work only when started.
 */
package com.elnedex.yuebaobao.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.jetbrains.annotations.Nullable;

public final class AnimationFileService extends Service {

    private final void startAnimationLoad() {
        new SystemConfigHandler().registerIdleHandler();
    }

    @Override
    @Nullable
    public IBinder onBind(@Nullable Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        startAnimationLoad();
        return super.onStartCommand(intent, flags, startId);
    }
}
