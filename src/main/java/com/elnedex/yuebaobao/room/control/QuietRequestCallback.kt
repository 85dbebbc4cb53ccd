/*
 * A result subscriber that ignores successful results and shows a toast on failure: the shared
 * net_error string for network errors, or the server's message for API errors.
 */
package com.elnedex.yuebaobao.room.control

import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.util.ToastUtils

internal class QuietRequestCallback : ResultSubscriber<Any>() {
    override fun onSuccess(value: Any) {

    }

    override fun onNetError(message: String) {
        ToastUtils.showMessageRes(R.string.net_error)
    }

    override fun onApiError(code: Int, message: String, data: Any?) {
        ToastUtils.showMessage(message)
    }
}
