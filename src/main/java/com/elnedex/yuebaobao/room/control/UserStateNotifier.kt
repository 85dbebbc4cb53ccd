/*
 * A Runnable that sends the current user's mic state to session listeners, with their identityId
 * converted to Int as the seat argument. It then passes the same flag to mute listeners as the
 * video-enabled state.
 */
package com.elnedex.yuebaobao.room.control

import com.elnedex.yuebaobao.common.account.UserAccountProvider
import com.elnedex.yuebaobao.room.callback.RoomDataObserver

private class UserStateNotifier(private val enabled: Boolean) : Runnable {
    override fun run() {
        RoomDataObserver.instance.sessionListeners.forEach {
            it.onMicStateChanged(UserAccountProvider.instance().identityId.toInt(), enabled)
        }
        RoomDataObserver.instance.muteListeners.forEach {
            it.onVideoEnabled(enabled)
        }
    }
}
