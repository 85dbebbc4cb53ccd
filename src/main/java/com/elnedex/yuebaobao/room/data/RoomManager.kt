package com.elnedex.yuebaobao.room.data

import com.elnedex.yuebaobao.room.control.RoomController
import com.elnedex.yuebaobao.room.model.RoomUser
import java.util.concurrent.ConcurrentHashMap

/**
 * The current room's users as the gift, mic-apply and input dialogs see them: the room members
 * come from [RoomMemberCache], the mic applicants and the controller from [RoomDataCenter].
 */
class RoomManager private constructor() {

    fun getApplyMicUserMap(): ConcurrentHashMap<String, RoomUser> = RoomDataCenter.instance.getApplySeatUsers()

    fun getRoomController(): RoomController = RoomDataCenter.instance.getRoomController()

    /** The room's online members by user id, or null when none are known. */
    fun getRoomUsers(roomId: String?): HashMap<String, RoomUser>? = RoomMemberCache.getInstance().getOnlineMembers(roomId)

    /**
     * Despite its name this returns the room's member map, the same value as getRoomUsers.
     */
    fun getChatRoomManager(roomId: String?): HashMap<String, RoomUser>? = getRoomUsers(roomId)

    fun getRoomUser(roomId: String?, userId: String): RoomUser? = RoomMemberCache.getInstance().getOnlineMember(roomId, userId)

    /**
     * getUser and findUser both just call getRoomUser; the result may be null.
     */
    fun getUser(roomId: String?, userId: String): RoomUser? = getRoomUser(roomId, userId)

    fun findUser(roomId: String?, userId: String): RoomUser? = getRoomUser(roomId, userId)

    /** Stores the changed user in the room's member list. */
    fun updateUser(roomId: String?, user: RoomUser) {
        // Writes to the same RoomMemberCache the getters read, so later lookups see the changed
        // user.
        RoomMemberCache.getInstance().addOnlineMember(roomId, user)
    }

    /**
     * RoomManagerHolder.getInstance() and RoomManager.getInstance() hand out the same single
     * object.
     */
    object RoomManagerHolder {
        @JvmStatic
        fun getInstance(): RoomManager = INSTANCE
    }

    companion object {
        private val INSTANCE = RoomManager()

        @JvmStatic
        fun getInstance(): RoomManager = INSTANCE
    }
}
