/*
 * One-method callback whose onReset takes no arguments and returns nothing.
 */
package com.elnedex.yuebaobao.room.ui.seat;

public interface SeatResetCallback {
    void onReset();
}
