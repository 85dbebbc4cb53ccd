/*
 * An observer for chat room status change events whose onEvent accepts any data, null included,
 * and takes no action.
 */
package com.elnedex.yuebaobao.room.control

import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData

internal object ChatRoomStatusObserver : Observer<ChatRoomStatusChangeData> {
    override fun onEvent(data: ChatRoomStatusChangeData?) {
    }
}
