/*
 * On any click, fetches the room controller from the ChatRoomManager singleton and shows it.
 */
package com.elnedex.yuebaobao.room.ui.layout

import android.view.View
import com.elnedex.yuebaobao.room.data.ChatRoomManager

internal object RoomControllerClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        val roomController = ChatRoomManager.instance.getRoomController()
        roomController.show()
    }
}
