/*
 * Holds one immutable content string that is never null. The one-argument constructor rejects
 * null, and the no-argument form uses an empty string.
 */
package com.elnedex.yuebaobao.eventbus;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Desc: 修改备注名事件
 */
public final class EventProfileRemark {
    @NotNull
    private final String content;

    @NotNull
    public final String getContent() {
        return this.content;
    }

    public EventProfileRemark(@NotNull String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
    }

    // Default-argument constructor: bit 0 of the mask selects the default content ""
    public EventProfileRemark(String content, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? "" : content);
    }

    public EventProfileRemark() {
        // Mask 1 sets bit 0, so the passed null is swapped for "" before the not-null check runs.
        this(null, 1, null);
    }
}
