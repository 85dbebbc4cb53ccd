/*
 * Handles the result of a request to get on mic while ignoring success. An API error toasts the
 * server's message.
 */
package com.elnedex.yuebaobao.room.control

import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomApplyMic
import com.elnedex.yuebaobao.util.ToastUtils

/**
 * 申请上麦回调
 */
class ApplyMicNoopCallback internal constructor() : ResultSubscriber<RespChatRoomApplyMic>() {
    override fun onSuccess(mic: RespChatRoomApplyMic?) {

    }

    override fun onApiError(code: Int, s: String?, data: Any?) {
        ToastUtils.showText(s)

    }


    /**
     * A network error shows the fixed net_error string resource, and its own message is dropped.
     */
    override fun onNetError(s: String?) {
        ToastUtils.showRes(R.string.net_error)

    }
}
