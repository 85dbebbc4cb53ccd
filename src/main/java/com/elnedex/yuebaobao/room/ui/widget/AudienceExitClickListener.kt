/*
 * Dialog button handler that makes the room audience controller exit the room, ignoring both the
 * dialog and the pressed button.
 */
package com.elnedex.yuebaobao.room.ui.widget

import android.content.DialogInterface

import com.elnedex.yuebaobao.room.control.RoomAudienceController

internal object AudienceExitClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        RoomAudienceController.getInstance().exitRoom()
    }
}
