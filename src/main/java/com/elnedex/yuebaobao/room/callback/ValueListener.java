/*
 * Single callback passing a nullable Float, so implementations must handle null.
 */
package com.elnedex.yuebaobao.room.callback;

import org.jetbrains.annotations.Nullable;

public interface ValueListener {
    void onValueChanged(@Nullable Float value);
}
