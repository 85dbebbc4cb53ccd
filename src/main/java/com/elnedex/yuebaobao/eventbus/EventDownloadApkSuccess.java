/*
 * Immutable carrier of one file path that is rejected at construction if null and read back only
 * through a getter.
 */
package com.elnedex.yuebaobao.eventbus;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EventDownloadApkSuccess {

    @NotNull
    private final String path;

    public EventDownloadApkSuccess(@NotNull String path) {
        // This throws before the assignment when path is null, so getPath can never return null.
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
    }

    @NotNull
    public final String getPath() {
        return this.path;
    }
}
