/*
 * On a click, the tip is hidden at once and the server is asked to congratulate the prize winner
 * in the current room. senderId is added to speakingUserIds only if the request succeeds. API and
 * network errors are ignored and the tip stays hidden, so this view never retries.
 */
package com.elnedex.yuebaobao.room.ui.adapter

import android.view.View
import android.widget.TextView

import com.elnedex.yuebaobao.room.data.ChatRoomManager
import com.elnedex.yuebaobao.api.ChatRoomApi
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.socket.message2.PrizeAttachment
import com.elnedex.yuebaobao.net.bean.resp.BaseResponseEntity

/**
 * 点击后隐藏提示并请求接口，成功后记录该用户
 */
internal class TipClickListener(private val tipView: TextView, private val prize: PrizeAttachment, private val senderId: String) : android.view.View.OnClickListener {

    override fun onClick(v: View?) {
        tipView.visibility = View.GONE
        ChatRoomApi.congratulateUser(
            prize.userId,
            ChatRoomManager.instance.roomId
        ).subscribe(object : ResultSubscriber<BaseResponseEntity>() {
            override fun onSuccess(value: BaseResponseEntity) {
                // This is the same set that TipRunnable adds to.
                ChatRoomManager.instance.speakingUserIds.add(senderId)
            }

            override fun onApiError(code: Int, message: String, data: Any?) {
            }

            override fun onNetError(message: String) {
            }

        })
    }
}
