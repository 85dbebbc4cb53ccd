/*
 * Handles action bar callbacks for a friend room: onEvent forwards only the first int to the room
 * controller's sendEmoji, and isValidSeat never approves a seat state change directly, answering
 * false after showing a toast or a confirm dialog.
 */
package com.elnedex.yuebaobao.room.ui.widget

import android.content.Context
import com.elnedex.yuebaobao.friendchatroom.callback.ActionBarListener
import com.elnedex.yuebaobao.friendroom.FriendSeatManager
import com.elnedex.yuebaobao.room.data.RoomDataCenter

/**
 * 操作栏回调
 */
class ActionBarCallback internal constructor(
        private val seatManager: FriendSeatManager,
        context: Context,
        private val actionBarView: RoomActionBarView
) : ActionBarListener {

    /**
     * 把选择发送给房间控制器,只带第一个值
     */
    override fun onEvent(message: String?, vararg result: Int) {
        // Only result[0] is forwarded, so calling with no values throws an index exception.
        RoomDataCenter.instance.roomController.sendEmoji(message, intArrayOf(result[0]))
    }

    /**
     * 状态切换时回调,始终返回false
     */
    override fun isValidSeat(state: Int): Boolean {
        // Asking for the state the seat already has does nothing.
        if (seatManager.state == state) {
            return false
        }
        // Going from state 1 to state 3 is refused with a toast instead of a confirm dialog.
        if (seatManager.state == 1 && state == 3) {
            actionBarView.showSwitchStageToast()
            return false
        }
        seatManager.state
        actionBarView.showConfirmDialog(state)
        return false
    }

}
