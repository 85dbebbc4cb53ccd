/*
 * Orders chat room messages by their time field, so an ascending sort puts older messages first,
 * and equal times compare as 0.
 */
package com.elnedex.yuebaobao.room.control

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

internal object ChatMessageTimeComparator : Comparator<ChatRoomMessage> {
    override fun compare(o1: ChatRoomMessage, o2: ChatRoomMessage): Int {
        return when {
            // Only the sign of the difference matters: times 1000 and 900 give 100, so the result
            // is 1.
            o1.time - o2.time > 0 -> 1
            o1.time - o2.time < 0 -> -1
            else -> 0
        }
    }
}
