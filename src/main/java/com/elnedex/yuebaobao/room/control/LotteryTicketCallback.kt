/*
 * After a successful draw request, adds the current room's lucky-draw reward to the public-screen
 * history. Failures are shown as toasts.
 */
package com.elnedex.yuebaobao.room.control

import com.elnedex.yuebaobao.room.data.ChatRoomManager
import android.text.TextUtils
import android.util.Log
import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.room.data.RoomDataCenter
import com.elnedex.yuebaobao.room.data.RoomDataQueueCenter
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.net.bean.resp.BaseResponseEntity
import com.elnedex.yuebaobao.room.model.RoomMsg
import com.elnedex.yuebaobao.socket.message.BaseJsonMessage
import com.elnedex.yuebaobao.util.ToastUtils

/**
 * 抽钻的回调
 */
class LotteryTicketCallback internal constructor() : ResultSubscriber<BaseResponseEntity>() {

    override fun onSuccess(entity: BaseResponseEntity?) {
        Log.e("TAG", "onSuccess")

        // The response body is not read. The reward comes from chatRoomSendLotteryTicketBean on
        // the room manager's incoming data, so nothing is added when that data is missing or
        // rewardTxt is empty.
        val chatRoomInCome = ChatRoomManager.getInstance().inCome
        if (chatRoomInCome != null) {

            val lottery = chatRoomInCome.chatRoomSendLotteryTicketBean
            if (lottery != null && !TextUtils.isEmpty(lottery.rewardTxt)) {
                //添加到公屏
                val roomMsg = RoomMsg()

                // The message is marked with the lucky-draw attachment type. Its content, button
                // text, link and reward type are copied from the lottery bean.
                val jsonMsg = BaseJsonMessage(RoomMsg.MSG_TYPE_IMAGE_ACTION_KEY_LUCKY_DRAW)

                roomMsg.attachment = jsonMsg
                roomMsg.content = lottery.rewardTxt
                roomMsg.btnText = lottery.rewardBtn
                roomMsg.url = lottery.lotteryUrl
                roomMsg.rewardType = lottery.rewardType

                RoomDataQueueCenter.instance.addHistoryMessage(roomMsg)
            }

        }
    }

    override fun onApiError(code: Int, s: String?, data: Any?) {
        ToastUtils.showText(s)
    }

    /**
     * Network errors show the fixed net_error string rather than the message.
     */
    override fun onNetError(s: String?) {
        ToastUtils.showRes(R.string.net_error)
    }
}
