/*
 * A shared singleton that logs a local behavior record when a chat-room recommendation is tapped.
 * It records the room id and manager user id and ignores the position.
 */
package com.elnedex.yuebaobao.ui.fragment.tab

import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.net.bean.resp.RespHomeTabV2
import com.elnedex.yuebaobao.ui.adapter.HomeServiceChatRoomAdapter

/**
 * 首页连麦交友推荐点击事件
 */
object ChatRoomRecommendClickListener : HomeServiceChatRoomAdapter.OnItemClickListener {
    override fun onItemClick(position: Int, entity: RespHomeTabV2.ChatRoomEntity) {
        UserApi.saveBehaviorLocally("附近", "", "点击连麦交友推荐聊天室", entity.roomId, entity.managerUserId)
    }
}
