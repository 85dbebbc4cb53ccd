package com.elnedex.yuebaobao.room.control

import com.elnedex.yuebaobao.friendroom.FriendSeatManager
import com.elnedex.yuebaobao.prefs.AgoraEngine
import com.elnedex.yuebaobao.room.callback.RoomDataObserver
import com.elnedex.yuebaobao.room.data.RoomDataCenter
import com.elnedex.yuebaobao.room.model.RoomUser
import java.util.concurrent.ConcurrentHashMap

/**
 * The seats of the room the controller runs: their layout, whether taps on them are taken, the
 * seat each user sits on (for the audio and the video streams), and for the friend room (type 3)
 * its seat manager.
 */
class RoomSeatModule {

    /** A tap on a seat during a team battle, handed to whoever picks the opponent. */
    interface SeatActionHandler {
        fun handleSeatTap(seatNum: Int)
    }

    /** Which seat a user sits on; an empty user id frees the seat. */
    class SeatMapper {
        private val seats = ConcurrentHashMap<Int, String>()

        fun bind(userId: String?, seatNum: Int) {
            // A null or empty id frees only the given seat, whoever sat there.
            if (userId.isNullOrEmpty()) {
                seats.remove(seatNum)
            } else {
                // Dropping the user's other seat first keeps each user on at most one seat, so
                // moving a user frees the old seat.
                seats.entries.removeAll { it.value == userId }
                seats[seatNum] = userId
            }
        }

        /**
         * Returns -1 for a user on no seat. A null id also gives -1, since the map holds no null
         * values.
         */
        fun seatOf(userId: String?): Int = seats.entries.firstOrNull { it.value == userId }?.key ?: -1

        fun clear() = seats.clear()
    }

    val audioMapper: SeatMapper? = SeatMapper()
    val videoMapper: SeatMapper? = SeatMapper()
    var seatActionHandler: SeatActionHandler? = null

    var enabled: Boolean = true
        private set
    var rows: Int = 2
        private set
    var hostSeat: Int = -1
        private set
    var columns: Int = 4
        private set
    var maxSeats: Int = 8
        private set
    var token: String? = null
        private set
    var channelId: String? = null
        private set
    var userLevel: Int = 0
        private set

    /** The friend room's seat manager; other room types have none. */
    val seatManager: FriendSeatManager?
        get() = if (RoomDataCenter.instance.getRoomType() == 3) FriendSeatManager.getInstance() else null

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setSeatLayout(rows: Int, hostSeat: Int, columns: Int, maxSeats: Int) {
        this.rows = rows
        this.hostSeat = hostSeat
        this.columns = columns
        this.maxSeats = maxSeats
        // A new layout always turns seat taps back on, even after setEnabled(false).
        enabled = true
    }

    fun setSeatInfo(token: String?, channelId: String?, userLevel: Int) {
        this.token = token
        this.channelId = channelId
        this.userLevel = userLevel
    }

    /** Hands the seats now held to the seat views again. */
    fun refresh() {
        // The listeners get a snapshot list rather than the data center's own values.
        val users = ArrayList<RoomUser>(RoomDataCenter.instance.getOnSeatUsers().values)
        for (listener in RoomDataObserver.getInstance().sessionListeners) {
            listener.onSeatUsersChanged(users)
        }
    }

    fun updateSeats(seats: Map<String, RoomUser>) {
        // The map is copied, so later changes to the caller's map do not reach the data center.
        RoomDataCenter.instance.updateSeatUsers(HashMap(seats))
    }

    /** Stops the local camera preview of a user leaving a video seat. */
    fun stopPreview() {
        AgoraEngine.getInstance().setPreview(false, null, 0)
    }

    /**
     * The layout, token, channel and level are kept. Only the seat bindings, the tap handler and
     * the enabled flag are reset.
     */
    fun reset() {
        audioMapper?.clear()
        videoMapper?.clear()
        seatActionHandler = null
        enabled = true
    }
}
