/*
 * Dialog button listener that, whichever button is pressed, starts a room PK for the signed-in
 * user's room and reports the result through ClearAdminsSubscriber.
 */
package com.elnedex.yuebaobao.ui.widget.dialog

import android.content.DialogInterface

import com.elnedex.yuebaobao.common.account.UserAccountProvider
import com.elnedex.yuebaobao.api.ChatRoomApi

internal object ClearAdminsConfirmListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val userSession = UserAccountProvider.instance()
        ChatRoomApi.startRoomPk(userSession.roomId)
                .subscribe(ClearAdminsSubscriber())
    }
}
