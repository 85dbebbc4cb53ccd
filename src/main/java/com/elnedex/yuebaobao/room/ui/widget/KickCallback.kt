/*
 * Handles the NIM result of a kick request for one RoomUser. On success it drops the user from the
 * current room's member list, reports the kick to the server through ChatRoomApi and shows a
 * toast. A 403 failure shows a permission toast.
 */
package com.elnedex.yuebaobao.room.ui.widget

import com.elnedex.yuebaobao.room.data.ChatRoomManager
import com.netease.nimlib.sdk.RequestCallback
import com.elnedex.yuebaobao.api.ChatRoomApi
import com.elnedex.yuebaobao.room.data.RoomDataCenter
import com.elnedex.yuebaobao.room.data.RoomMemberCenter
import com.elnedex.yuebaobao.room.model.RoomUser
import com.elnedex.yuebaobao.util.ToastUtils

class KickCallback internal constructor(private val user: RoomUser) : RequestCallback<Void> {

    /**
     * Exceptions are swallowed without any message.
     */
    override fun onException(throwable: Throwable) {}

    override fun onFailed(code: Int) {
        // Failure codes other than 403 show nothing.
        if (code == 403) {
            ToastUtils.showToast("权限不足")
        }
    }

    override fun onSuccess(param: Void?) {
        // Drop the kicked user from the local member list and notify the server
        RoomMemberCenter.MemberManager.getInstance().removeMember(ChatRoomManager.getInstance().roomId, user.userId)
        ChatRoomApi.kickOutUserNoSeat(null, ChatRoomManager.getInstance().roomId, user.userId)
        ToastUtils.showToast("踢出成功!")
    }

}
