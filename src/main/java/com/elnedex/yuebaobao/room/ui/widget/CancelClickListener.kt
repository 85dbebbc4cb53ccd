/*
 * Dialog button listener that asks the shared audience controller to resume the room on any button
 * press.
 */
package com.elnedex.yuebaobao.room.ui.widget

import android.content.DialogInterface
import com.elnedex.yuebaobao.room.control.RoomAudienceController

internal object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        RoomAudienceController.getInstance().onResumeRoom()
    }
}
