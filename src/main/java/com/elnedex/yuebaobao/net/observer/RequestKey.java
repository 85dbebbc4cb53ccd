/*
 * Describes a request by key so that repeated requests can be spotted. The key, interval and
 * timestamp are fixed at construction, and only the started flag changes afterwards.
 */
package com.elnedex.yuebaobao.net.observer;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 方便用key存放请求，避免重复请求
 */
public final class RequestKey {
    @NotNull
    private String key;
    private int interval;

    private long timestamp;
    private boolean started;


    public RequestKey(@NotNull String key, int interval, long timestamp, boolean started) {
        // Fails fast with an exception when key is null, before any field is assigned.
        Intrinsics.checkNotNullParameter(key, "key");

        this.key = key;
        this.interval = interval;
        this.timestamp = timestamp;
        this.started = started;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @NotNull
    public final String getKey() {
        return this.key;
    }

    public final boolean isStarted() {
        return this.started;
    }

    public final int getInterval() {
        return this.interval;
    }

    /**
     * This is the only setter, so started is the one field that can change after construction.
     */
    public final void setStarted(boolean starte){
        this.started = starte;
    }

}
