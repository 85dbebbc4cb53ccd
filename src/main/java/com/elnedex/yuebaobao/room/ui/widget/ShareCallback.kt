/*
 * API callback for share requests whose success, API error and network error handlers all do
 * nothing, so the response is discarded.
 */
package com.elnedex.yuebaobao.room.ui.widget

import com.elnedex.yuebaobao.api.http.callback.ApiCallback
import com.elnedex.yuebaobao.net.bean.resp.RespShare

class ShareCallback : ApiCallback<RespShare>() {

    override fun onApiError(code: Int, message: String, extra: Any?) {
    }

    override fun onNetError(message: String) {
    }

    override fun onSuccess(resp: RespShare) {
    }
}
