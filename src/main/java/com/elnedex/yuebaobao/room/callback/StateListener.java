/*
 * Single callback reporting a state change as two boolean values.
 */
package com.elnedex.yuebaobao.room.callback;

public interface StateListener {
    void onStateChanged(boolean first, boolean second);
}
