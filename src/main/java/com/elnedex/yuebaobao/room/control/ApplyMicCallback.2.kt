package com.elnedex.yuebaobao.room.control

import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.room.data.RoomDataCenter
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomApplyMic
import com.elnedex.yuebaobao.util.ToastUtils

/**
 * Handles the result of applying for the mic for one user. Only success changes room state.
 */
class ApplyMicCallback internal constructor(
        private val userId: String) : ResultSubscriber<RespChatRoomApplyMic>() {

    override fun onSuccess(chatRoomApplyMic: RespChatRoomApplyMic) {
        // Tells the room manager that this user's application was accepted. The response body
        // itself is ignored.
        RoomDataCenter.ChatRoomManager.getInstance().onMicApplied(userId)
    }

    override fun onApiError(code: Int, message: String, data: Any?) {
        ToastUtils.showText(message)
    }

    override fun onNetError(message: String) {
        ToastUtils.showRes(R.string.net_error)
    }
}
