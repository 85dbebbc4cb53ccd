/*
 * On any dialog button, applies the state given to the constructor to the current seat manager.
 * The onClick argument, which is also named state, is ignored.
 */
package com.elnedex.yuebaobao.room.ui.layout

import android.content.DialogInterface
import com.elnedex.yuebaobao.room.data.ChatRoomManager

internal class RoomStateDialogClickListener(private val state : Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, state: Int) {
        ChatRoomManager.instance.getRoomController().seatModule.seatManager?.apply {
            // State 3 sends the choice result and then sets state 3. State 4 instead sets state 1,
            // clears seat money and returns. State 1 also clears the seat indexes.
            if (this@RoomStateDialogClickListener.state == 3) {
                sendChoiceResult()
            } else if (this@RoomStateDialogClickListener.state == 4) {
                updateState(1)
                clearSeatMoney()
                return
            }
            updateState(this@RoomStateDialogClickListener.state)
            if (this@RoomStateDialogClickListener.state == 1) {
                clearSeatIndexes()
            }
        }
    }
}
