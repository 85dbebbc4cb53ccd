/*
 * A Runnable that passes the given seat index and mic state, unchanged, to every session listener
 * in RoomDataObserver.
 */
package com.elnedex.yuebaobao.room.control

import com.elnedex.yuebaobao.room.callback.RoomDataObserver

private class SeatStateNotifier(private val seatIndex: Int, private val state: Boolean) : Runnable {
    override fun run() {
        for (callback in RoomDataObserver.instance.sessionListeners) {
            callback.onMicStateChanged(seatIndex, state)
        }
    }
}
