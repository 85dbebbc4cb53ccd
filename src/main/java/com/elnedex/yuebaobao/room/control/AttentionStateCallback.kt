/*
 * Turns a follow-state response into an EventAttentionState posted on the default EventBus.
 */
package com.elnedex.yuebaobao.room.control

import com.elnedex.yuebaobao.eventbus.EventAttentionState
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.net.bean.resp.RespAttentionState
import com.elnedex.yuebaobao.util.ToastUtils
import org.greenrobot.eventbus.EventBus

class AttentionStateCallback internal constructor(
        private val userId: String) : ResultSubscriber<RespAttentionState>() {
    /**
     * The user id comes from the constructor, not from the response, so the event names the user
     * this callback was built for.
     */
    override fun onSuccess(payload: RespAttentionState) {
        val event = EventAttentionState()
        event.userId = userId
        event.isAttention = payload.attentionStatus
        EventBus.getDefault().post(event)
    }

    override fun onApiError(code: Int, message: String, data: Any?) {
        ToastUtils.showText(message)
    }

    /**
     * Network failures are silent; only API errors reach the user as a toast.
     */
    override fun onNetError(message: String) {

    }
}
