/*
 * Click handler that enters an audio room only when the current room category is Audio and both
 * roomId and ownerId are non-empty; in every other case it does nothing.
 */
package com.elnedex.yuebaobao.room.ui.adapter

import android.text.TextUtils
import android.view.View

import com.elnedex.yuebaobao.room.data.ChatRoomManager
import com.elnedex.yuebaobao.room.model.RoomCategory

/**
 * 仅在语音房且两个参数都不为空时处理点击
 */
internal class AudioRoomClickListener(private val roomId: String?, private val ownerId: String?) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (ChatRoomManager.instance.roomCategory == RoomCategory.Audio) {
            if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(ownerId)) {
                // TextUtils.isEmpty is true for null, so roomId is non-null by the time !! is
                // reached.
                ChatRoomManager.instance.roomController.enterAudioRoom(roomId!!, ownerId)
            }
        }
    }
}
