/*
 * Dialog button handler that makes the room creator controller exit the room, ignoring which
 * button was pressed.
 */
package com.elnedex.yuebaobao.room.ui.widget

import android.content.DialogInterface

import com.elnedex.yuebaobao.room.control.RoomCreatorController

internal object CreatorExitClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        RoomCreatorController.getInstance().exitRoom();
    }
}
