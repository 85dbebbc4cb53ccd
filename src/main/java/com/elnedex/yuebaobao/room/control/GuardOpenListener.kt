/*
 * Records a local behavior entry when the user opens guard from the dialog, tagged with the chosen
 * level and the current room's id and type.
 */
package com.elnedex.yuebaobao.room.control

import com.elnedex.yuebaobao.room.data.ChatRoomManager
import com.elnedex.yuebaobao.room.data.RoomDataCenter
import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.ui.widget.dialog.GuardOpenDialog

internal object GuardOpenListener : GuardOpenDialog.OnOpenListener {

    override fun onOpened(level: String?) {
        val inCome = ChatRoomManager.getInstance().inCome
        // Nothing is recorded unless the room manager holds incoming room data that carries room
        // info; roomType is turned into a string by concatenation.
        if (inCome != null) {
            val info = inCome.chatRoomInfo
            if (info != null) {
                UserApi.saveBehaviorLocally("聊天室页面", "", "点击", "开通守护", "成为守护", level, info.roomId, "" + info.roomType)
            }
        }
    }
}
