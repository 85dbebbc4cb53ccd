package com.elnedex.yuebaobao.room.callback

import com.elnedex.yuebaobao.room.ui.seat.SeatResetCallback

/**
 * Room views that the room state reaches directly: the bar rebuilt when the user's seat role
 * changes.
 */
class RoomViewRegistry private constructor() {

    /**
     * A single shared slot: a later assignment replaces the earlier callback, and null means there
     * is nobody to call.
     */
    var seatResetCallback: SeatResetCallback? = null

    companion object {
        @JvmStatic
        val instance: RoomViewRegistry = RoomViewRegistry()
    }
}
