/*
 * Holds one mutable boolean flag that is set through a constructor or a setter. The no-argument
 * form starts it as false.
 */
package com.elnedex.yuebaobao.eventbus;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Desc: 点击礼物区域 快捷键是否打开缓存
 */
public final class EventGiftScreenShot {
    private boolean isChecked;

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public EventGiftScreenShot(boolean isChecked) {
        super();
        this.isChecked = isChecked;
    }

    // Default-argument constructor: bit 0 of the mask selects the default value false
    public EventGiftScreenShot(boolean isChecked, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? false : isChecked);
    }

    public EventGiftScreenShot() {
        // Mask 1 has bit 0 set, so the default false is taken, giving the same result as new
        // EventGiftScreenShot(false).
        this(false, 1, null);
    }
}
