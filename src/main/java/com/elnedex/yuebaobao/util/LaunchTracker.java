package com.elnedex.yuebaobao.util;

import android.os.SystemClock;

/**
 * Records how far the app start has got and when each stage was reached.
 */
public class LaunchTracker {

    private static final LaunchTracker instance = new LaunchTracker();

    private int stage;
    private long stageTime;

    public static LaunchTracker instance() {
        return instance;
    }

    public synchronized void setStage(int stage) {
        this.stage = stage;
        // elapsedRealtime keeps counting in deep sleep and is not moved by clock changes.
        this.stageTime = SystemClock.elapsedRealtime();
    }
}
