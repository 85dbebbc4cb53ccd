/*
 * Callback contract for action events with integer arguments, plus seat-number validation.
 */
package com.elnedex.yuebaobao.friendchatroom.callback;

public interface ActionBarListener {
    void onEvent(String action, int... args);

    boolean isValidSeat(int seatNum);
}
