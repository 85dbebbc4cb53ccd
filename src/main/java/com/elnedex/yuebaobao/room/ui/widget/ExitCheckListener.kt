/*
 * Confirm handler for a check dialog that exits the room as audience, records a local behavior
 * entry with the room id and type, and clears the stored room focus when the box was ticked.
 */
package com.elnedex.yuebaobao.room.ui.widget

import com.elnedex.yuebaobao.account.AppPrefs
import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.room.control.RoomAudienceController
import com.elnedex.yuebaobao.room.data.RoomDataCenter
import com.elnedex.yuebaobao.ui.widget.dialog.CheckDialog

internal object ExitCheckListener : CheckDialog.ConfirmListener {
    override fun onChecked(isChecked: Boolean) {
        RoomAudienceController.getInstance().exitRoom()
        var tips = ""
        if (isChecked) {
            tips = "勾选不再提示"
        }
        // Room id and type are passed as null when no incoming room info is held.
        UserApi.saveBehaviorLocally("聊天室页面", "", "点击关闭聊天室引导关注弹窗按钮", "关注并退出", tips, RoomDataCenter.getInstance().inCome?.chatRoomInfo?.roomId, RoomDataCenter.getInstance().inCome?.chatRoomInfo?.roomType)

        if (isChecked) {
            AppPrefs.clearRoomFocus()
        }
    }
}
