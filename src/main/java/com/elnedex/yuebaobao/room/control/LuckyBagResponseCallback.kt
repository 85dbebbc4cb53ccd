/*
 * Forwards a lucky bag response to the optional RespLuckyBagCallback; with no callback, every
 * outcome is ignored.
 */
package com.elnedex.yuebaobao.room.control

import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.net.bean.resp.RespLuckyBag
import com.elnedex.yuebaobao.socket.luckybag.callback.RespLuckyBagCallback

/**
 * Description: 福袋回调
 */
class LuckyBagResponseCallback internal constructor(private val callback: RespLuckyBagCallback?) : ResultSubscriber<RespLuckyBag>() {


    override fun onSuccess(respLuckyBag: RespLuckyBag) {
        if (callback != null) {
            callback.onSuccess(respLuckyBag)
        }

    }


    /**
     * API and network errors both become onError, so their code and message are not passed on.
     */
    override fun onApiError(code: Int, s: String, data: Any?) {
        if (callback != null) {
            callback.onError()
        }
    }

    override fun onNetError(s: String) {
        if (callback != null) {
            callback.onError()
        }
    }
}
