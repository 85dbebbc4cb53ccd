/*
 * Wraps one nullable specificalaudioId set at construction; the final class and final accessors
 * mean no subclass can change how it is read or written.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import org.jetbrains.annotations.Nullable;

public final class RespSpecAudioRemove {
    @Nullable
    private String specificalaudioId;

    public RespSpecAudioRemove(@Nullable String specificalaudioId) {
        this.specificalaudioId = specificalaudioId;
    }

    @Nullable
    public final String getSpecificalaudioId() {
        return this.specificalaudioId;
    }

    public final void setSpecificalaudioId(@Nullable String specificalaudioId) {
        this.specificalaudioId = specificalaudioId;
    }
}
