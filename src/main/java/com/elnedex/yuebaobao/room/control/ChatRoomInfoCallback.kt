/*
 * After a room info query, reads the chat room's extension map and passes the value stored under
 * chat_room_num1 to ChatRoomManager.onServerTimeUpdate.
 */
package com.elnedex.yuebaobao.room.control

import com.elnedex.yuebaobao.room.data.ChatRoomManager
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo
import com.elnedex.yuebaobao.room.data.RoomDataCenter
import com.elnedex.yuebaobao.util.ImageUrlUtils

class ChatRoomInfoCallback internal constructor() : RequestCallback<ChatRoomInfo> {
    override fun onSuccess(info: ChatRoomInfo?) {
        if (info != null) {
            // Nothing is sent when the info or its extension map is null or empty; failures and
            // exceptions are ignored as well.
            if (info.extension != null && info.extension.isNotEmpty()) {
                val curTimeStr = info.extension.get("chat_room_num1")
                // The stored string goes through ImageUrlUtils.toLong before reaching the room
                // manager.
                ChatRoomManager.getInstance().onServerTimeUpdate(ImageUrlUtils.toLong(curTimeStr))
            }
        }
    }

    override fun onFailed(code: Int) {

    }

    override fun onException(exception: Throwable?) {

    }
}
