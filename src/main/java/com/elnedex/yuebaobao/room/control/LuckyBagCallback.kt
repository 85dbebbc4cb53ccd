/*
 * Finds the entry keyed mammonBagData among the key/value entries from an IM SDK request and
 * parses its JSON into a LuckyBagEntity for the callback.
 */
package com.elnedex.yuebaobao.room.control

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.util.Entry
import com.elnedex.yuebaobao.model.LuckyBagEntity
import com.elnedex.yuebaobao.socket.luckybag.callback.LuckyBagEntityCallback

/**
 * Description: 福袋回调
 */
class LuckyBagCallback internal constructor(
        private val callback: LuckyBagEntityCallback?) : RequestCallback<List<Entry<String, String>>> {

    override fun onSuccess(entries: List<Entry<String, String>>) {
        // Only the first matching entry is used; when none matches, the callback receives null
        // rather than an error.
        for (entry in entries) {
            if (TextUtils.equals("mammonBagData", entry.key)) {
                val bag = JSON.parseObject(entry.value, LuckyBagEntity::class.java)
                callback!!.onSuccess(bag)
                return
            }
        }

        callback!!.onSuccess(null)
    }

    /**
     * Failure codes and exceptions both become a plain onError, and they are dropped when no
     * callback was given.
     */
    override fun onFailed(code: Int) {
        if (callback != null) {
            callback.onError()
        }

    }

    override fun onException(exception: Throwable) {
        if (callback != null) {
            callback.onError()
        }

    }
}
