package com.elnedex.yuebaobao.room.ui.widget

import android.content.DialogInterface

import com.elnedex.yuebaobao.app.AppSettings
import com.elnedex.yuebaobao.eventbus.EventChatRoomOpenBtn
import com.elnedex.yuebaobao.room.control.RoomCreatorController
import com.elnedex.yuebaobao.room.data.RoomDataCenter

import org.greenrobot.eventbus.EventBus

internal object OpenRoomClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        (RoomDataCenter.getInstance().roomController as (RoomCreatorController)).destroyOwner()
        // With no app init data, the flag is not set and no event is posted, though the owner is
        // already destroyed.
        if (AppSettings.getAppInit() != null) {
            AppSettings.getAppInit().roomOpen = "1"
            // Listeners learn from this event that roomOpen is now "1".
            EventBus.getDefault().post(EventChatRoomOpenBtn())
        }
    }
}
