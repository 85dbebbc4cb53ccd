/*
 * A Runnable that sends one count to every session listener and then to every player listener in
 * RoomDataObserver: as the online count when isOnlineUpdate is true, and as the seat count
 * otherwise.
 */
package com.elnedex.yuebaobao.room.control

import com.elnedex.yuebaobao.room.callback.RoomDataObserver

private class RoomStateBroadcaster(private val isOnlineUpdate: Boolean, private val count: Int) : Runnable {
    override fun run() {
        RoomDataObserver.instance.sessionListeners.forEach {
            if (isOnlineUpdate) {
                it.onOnlineCountChanged(count)
            } else {
                it.onSeatCountChanged(count)
            }
        }
        RoomDataObserver.instance.playerListeners.forEach {
            if (isOnlineUpdate) {
                it.onOnlineCountChanged(count)
            } else {
                it.onSeatCountChanged(count)
            }
        }
    }
}
