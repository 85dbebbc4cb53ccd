/*
 * Handles a tap on a room message's action image, choosing what to do from the type given at
 * construction. The host type opens the room owner's user card, the mic type applies for a mic,
 * and the lucky-draw type opens a URL or sends a gift to the room manager depending on rewardType.
 * Any other type does nothing. Room data is read from the ChatRoomManager singleton at click time,
 * not when the listener is built.
 */
package com.elnedex.yuebaobao.room.ui.adapter

import android.view.View
import android.widget.ImageView

import com.elnedex.yuebaobao.room.data.ChatRoomManager
import com.elnedex.yuebaobao.room.control.RoomAudienceController
import com.elnedex.yuebaobao.room.model.RoomMsg

/**
 * 房间消息点击监听
 */
internal class RoomMsgClickListener(private val type: Int, private val configIcon: ImageView, private val msg: RoomMsg) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            RoomMsg.MSG_TYPE_IMAGE_ACTION_ATTENTION -> { // 点击房主
                // The user card opens only when managerUserId is known, but the config icon is
                // hidden either way.
                ChatRoomManager.instance.inCome?.chatRoomInfo?.managerUserId?.let { roomOwnerId ->
                    RoomAudienceController.instance.showUserCard(
                        roomOwnerId,
                        ChatRoomManager.instance.inCome?.chatRoomInfo?.managerNickName
                    )
                }
                configIcon.visibility = View.GONE
            }
            RoomMsg.MSG_TYPE_IMAGE_ACTION_MIC -> { // 申请上麦
                RoomAudienceController.instance.applyForMic(null)
            }
            RoomMsg.MSG_TYPE_IMAGE_ACTION_KEY_LUCKY_DRAW -> { // 按 rewardType 处理
                // rewardType "1" opens msg.url if it is non-null; "2" sends a gift to the room
                // manager when room info is present; any other value does nothing.
                if (msg.rewardType == "1") {
                    msg.url?.let {
                        RoomAudienceController.instance.openUrl(it)
                    }
                } else if (msg.rewardType == "2") {
                    ChatRoomManager.instance.inCome?.chatRoomInfo?.let {
                        ChatRoomManager.instance.roomController.sendGift(
                            it.managerUserId,
                            it.managerNickName,
                            0
                        )
                    }
                }
            }
        }
    }
}
