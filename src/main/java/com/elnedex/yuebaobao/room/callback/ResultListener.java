/*
 * Callback taking two nullable strings and a boolean flag together.
 */
package com.elnedex.yuebaobao.room.callback;

import org.jetbrains.annotations.Nullable;

public interface ResultListener {
    void onResult(@Nullable String first, @Nullable String second, boolean flag);
}
