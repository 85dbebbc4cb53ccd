/*
 * Wraps a non-null map from string keys to share info, fixed at construction and exposed through a
 * getter.
 */
package com.elnedex.yuebaobao.eventbus;

import com.elnedex.yuebaobao.friendroom.ShareInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Desc: 上墙缓存数据
 */
public final class EventGiftScreenShotResult {
    @NotNull
    private final HashMap<String, ShareInfo> screenShotDatas;

    @NotNull
    public final HashMap<String, ShareInfo> getScreenShotDatas() {
        // Returns the same map instance that was passed in, so a change made by any holder is seen
        // by all others.
        return this.screenShotDatas;
    }

    public EventGiftScreenShotResult(@NotNull HashMap<String, ShareInfo> screenShotDatas) {
        Intrinsics.checkNotNullParameter(screenShotDatas, "screenShotDatas");
        this.screenShotDatas = screenShotDatas;
    }
}
