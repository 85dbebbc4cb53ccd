package com.elnedex.yuebaobao.chat.listener;

import com.elnedex.yuebaobao.room.callback.RoomViewRegistry;
import com.elnedex.yuebaobao.room.ui.seat.SeatResetCallback;

/**
 * Where the room action bar registers to be rebuilt when the user goes on or off a seat (null to
 * leave).
 */
public class Holder {

    private static final Holder INSTANCE = new Holder();

    public static Holder instance() {
        return INSTANCE;
    }

    /**
     * Holds nothing itself; the callback is kept in RoomViewRegistry, and passing null clears it
     * there.
     */
    public void setListener(SeatResetCallback listener) {
        RoomViewRegistry.getInstance().setSeatResetCallback(listener);
    }
}
