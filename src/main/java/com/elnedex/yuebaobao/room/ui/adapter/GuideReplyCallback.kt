/*
 * Handles a picked quick reply. It logs the action locally along with the rank message's fourth
 * and fifth texts, sends the reply as a chat message through RoomAudienceController, and then
 * hides the reply list.
 */
package com.elnedex.yuebaobao.room.ui.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.socket.message2.RankMsg
import com.elnedex.yuebaobao.nim.chatroom.adapter.GuideReplyAdapter
import com.elnedex.yuebaobao.room.control.RoomAudienceController

class GuideReplyCallback(
        private val rankMsg: RankMsg,
        private val listView: RecyclerView) : GuideReplyAdapter.ReplySelectListener {

    override fun onReplySelected(selectedReply: String?) {
        UserApi.saveBehaviorLocally("聊天室页面", null,
                "点击用户首次赠送礼物且收到感谢消息后触发快捷回复",
                "", "", rankMsg.fourthText, rankMsg.fifthText
        )
        // A null selection is sent as an empty string rather than skipped.
        RoomAudienceController.instance.sendTextMessage(selectedReply ?: "")
        listView.visibility = View.GONE
    }
}
