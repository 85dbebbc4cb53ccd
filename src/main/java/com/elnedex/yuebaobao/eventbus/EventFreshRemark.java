/*
 * Holds a mutable remark string that is never null, because both the constructor and the setter
 * reject null. The no-argument form falls back to an empty string.
 */
package com.elnedex.yuebaobao.eventbus;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Desc: 修改备注名事件
 */
public final class EventFreshRemark {
    @NotNull
    private String remark;

    @NotNull
    public final String getRemark() {
        return this.remark;
    }

    public final void setRemark(@NotNull String remark) {
        Intrinsics.checkNotNullParameter(remark, "<set-?>");
        this.remark = remark;
    }

    public EventFreshRemark(@NotNull String remark) {
        Intrinsics.checkNotNullParameter(remark, "remark");
        this.remark = remark;
    }

    // Default-argument constructor: bit 0 of the mask selects the default remark ""
    public EventFreshRemark(String remark, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? "" : remark);
    }

    public EventFreshRemark() {
        // Passes null with mask 1, so (1 & 1) != 0 selects "" and the null never reaches the
        // not-null check.
        this(null, 1, null);
    }
}
