/*
 * Result subscriber for the chat room report request that toasts a fixed success text, the server
 * message on API errors, or net_error on network failure.
 */
package com.elnedex.yuebaobao.room.control

import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomReport
import com.elnedex.yuebaobao.util.ToastUtils

class ReportCallback : ResultSubscriber<RespChatRoomReport>() {

    override fun onSuccess(value: RespChatRoomReport) {
        ToastUtils.show("举报成功")
    }

    override fun onApiError(i: Int, s: String, o: Any?) {
        ToastUtils.show(s)
    }

    override fun onNetError(msg: String) {
        ToastUtils.show(R.string.net_error)
    }

}
