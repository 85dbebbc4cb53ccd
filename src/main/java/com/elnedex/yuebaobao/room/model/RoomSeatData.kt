/*
 * Holds one room seat's number, location array and state. Equality and hashing are overridden so
 * that two seats match by the contents of their location arrays rather than by array identity.
 */
package com.elnedex.yuebaobao.room.model

/**
 * @param seatNum 房间座位号
 */
data class RoomSeatData(var seatNum: Int,
                        val seatLocation: IntArray,
                        var seatState: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RoomSeatData

        if (seatNum != other.seatNum) return false
        if (!seatLocation.contentEquals(other.seatLocation)) return false
        if (seatState != other.seatState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = seatNum
        // contentHashCode keeps the hash in step with equals, so equal location contents give
        // equal hashes.
        result = 31 * result + seatLocation.contentHashCode()
        result = 31 * result + seatState
        return result
    }
}
