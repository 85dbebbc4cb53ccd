package com.elnedex.yuebaobao.room.data

/**
 * The state of the room the user is in, under the name most room screens use for it; the state
 * itself is the one [RoomDataCenter].
 */
class ChatRoomManager private constructor() {

    companion object {
        /**
         * Given a separate Java name so the property getter does not clash with getInstance()
         * below; all three return the same RoomDataCenter.
         */
        @get:JvmName("instanceValue")
        val instance: RoomDataCenter
            get() = RoomDataCenter.instance

        @JvmStatic
        fun instance(): RoomDataCenter = RoomDataCenter.instance

        @JvmStatic
        fun getInstance(): RoomDataCenter = RoomDataCenter.instance
    }
}
