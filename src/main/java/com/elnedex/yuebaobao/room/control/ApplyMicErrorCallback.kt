/*
 * Handles the result of a request to get on mic by reporting only failures: success does nothing,
 * and both API errors and network errors show their message as a toast.
 */
package com.elnedex.yuebaobao.room.control

import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomApplyMic
import com.elnedex.yuebaobao.util.ToastUtils

/**
 * 申请上麦回调，只提示错误
 */
class ApplyMicErrorCallback internal constructor() : ResultSubscriber<RespChatRoomApplyMic>() {
    override fun onSuccess(chatRoomApplyMic: RespChatRoomApplyMic) {

    }

    override fun onApiError(code: Int, message: String, data: Any?) {
        ToastUtils.showText(message)
    }


    override fun onNetError(message: String) {
        ToastUtils.showText(message)
    }
}
