package com.elnedex.yuebaobao.room.ui.widget

import com.elnedex.yuebaobao.net.ResultSubscriber
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomApplyMic

class RoomLiveSeatView {

    /**
     * Every outcome of the request, success or either kind of failure, is received and ignored.
     */
    class ApplyMicCallback internal constructor() : ResultSubscriber<RespChatRoomApplyMic>() {
        override fun onSuccess(data: RespChatRoomApplyMic?) {
        }

        override fun onApiError(code: Int, message: String?, data: Any?) {
        }

        override fun onNetError(e: String?) {
        }
    }

}
