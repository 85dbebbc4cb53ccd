/*
 * A request callback that ignores failures and exceptions and, on success, writes "source ==>
 * target" to LogHelper's error log.
 */
package com.elnedex.yuebaobao.room.control

import com.netease.nimlib.sdk.RequestCallback
import com.elnedex.yuebaobao.util.LogHelper

private class ChatRoomPairLogCallback(private val source: String, private val target: String) : RequestCallback<Void> {

    override fun onFailed(code: Int) {}

    override fun onSuccess(param: Void?) {
        LogHelper.logError("$source ==> $target")
    }

    override fun onException(exception: Throwable?) {}
}
