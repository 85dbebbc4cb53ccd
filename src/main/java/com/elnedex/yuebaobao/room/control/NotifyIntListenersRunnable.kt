/*
 * When run, tells each session listener and then each player listener of RoomDataObserver the seat
 * count fixed at construction.
 */
package com.elnedex.yuebaobao.room.control

import com.elnedex.yuebaobao.room.callback.RoomDataObserver

internal class NotifyIntListenersRunnable(private val seatCount: Int) : Runnable {

    override fun run() {
        for (observer in RoomDataObserver.getInstance().sessionListeners) {
            observer.onSeatCountChanged(seatCount)
        }

        for (observer in RoomDataObserver.getInstance().playerListeners) {
            observer.onSeatCountChanged(seatCount)
        }
    }
}
