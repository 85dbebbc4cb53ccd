/*
 * Result subscriber for the apply-mic request: success does nothing, an API error toasts the
 * server message, and a network failure toasts the generic net_error string.
 */
package com.elnedex.yuebaobao.room.control

import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomApplyMic
import com.elnedex.yuebaobao.util.ToastUtils

/**
 * 上麦回掉
 */
class ApplyMicCallback: ResultSubscriber<RespChatRoomApplyMic>() {

    override fun onSuccess(value: RespChatRoomApplyMic) {
    }

    override fun onApiError(i: Int, s: String, o: Any?) {
        ToastUtils.show(s)
    }

    override fun onNetError(msg: String) {
        ToastUtils.show(R.string.net_error)
    }
}
