/*
 * Gives the same rank map to each session listener of RoomDataObserver when the task runs.
 */
package com.elnedex.yuebaobao.room.control

import com.elnedex.yuebaobao.room.callback.RoomDataObserver

internal class NotifyAllRunnable(
        private val rankMap: HashMap<*, *>) : Runnable {

    override fun run() {
        for (observer in RoomDataObserver.getInstance().sessionListeners) {
            // An unchecked cast assumes String keys and Int values.
            @Suppress("UNCHECKED_CAST")
            observer.onRankUpdated(rankMap as Map<String, Int>)
        }
    }
}
