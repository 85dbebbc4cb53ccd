/*
 * Handles the room PK request result: API errors show the server's message, network failures show
 * a fixed string, and success does nothing.
 */
package com.elnedex.yuebaobao.ui.widget.dialog

import cn.ciciyy.cc.R

import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.util.ToastUtils

class ClearAdminsSubscriber internal constructor() : ResultSubscriber<Any>() {

    override fun onApiError(code: Int, message: String?, data: Any?) {
        ToastUtils.showMessage(message)
    }

    override fun onSuccess(result: Any?) {
    }

    override fun onNetError(e: String?) {
        ToastUtils.showMessageRes(R.string.net_error)
    }

}
