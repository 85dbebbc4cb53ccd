/*
 * Dialog button listener that calls destroyOwner on the current room controller, treated as a
 * creator controller, then sets the room-open flag in app settings and posts an open-button event
 * on the default event bus.
 */
package com.elnedex.yuebaobao.room.ui.widget

import android.content.DialogInterface
import com.elnedex.yuebaobao.app.AppSettings
import com.elnedex.yuebaobao.eventbus.EventChatRoomOpenBtn
import com.elnedex.yuebaobao.room.control.RoomCreatorController
import com.elnedex.yuebaobao.room.data.RoomDataCenter
import org.greenrobot.eventbus.EventBus

internal object OpenRoomClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        (RoomDataCenter.getInstance().getRoomController() as RoomCreatorController).destroyOwner()
        // The flag and event are skipped when the app init data is absent.
        if (AppSettings.getAppInit() != null) {
            AppSettings.getAppInit().roomOpen = "1"
            EventBus.getDefault().post(EventChatRoomOpenBtn())
        }
    }
}
