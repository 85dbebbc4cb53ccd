/*
 * Reports the outcome of sending one chat room message. On success the same message, wrapped as a
 * RoomMsg, goes into the history queue; failures show a toast.
 */
package com.elnedex.yuebaobao.room.control

import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.elnedex.yuebaobao.room.data.RoomDataQueueCenter
import com.elnedex.yuebaobao.room.model.RoomMsg
import com.elnedex.yuebaobao.util.ChatErrorTexts
import com.elnedex.yuebaobao.util.ToastUtils

class SendMessageCallback internal constructor(//传入消息
        private val message: ChatRoomMessage) : RequestCallback<Void> {

    override fun onSuccess(v: Void?) {

        RoomDataQueueCenter.instance.addHistoryMessage(RoomMsg(message))
    }

    override fun onFailed(code: Int) {
        // Codes 13004 and 423 show ChatErrorTexts.FORBIDDEN. Any other code, or an exception,
        // shows a generic send-failure text.
        if (code == 13004 || code == 423) {
            ToastUtils.showText(ChatErrorTexts.FORBIDDEN)

        } else {
            ToastUtils.showText("消息发送失败")
        }
    }

    override fun onException(exception: Throwable?) {
        ToastUtils.showText("消息发送失败")
    }
}
