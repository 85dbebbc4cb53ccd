/*
 * Forwards friends-game events to each game listener in RoomDataObserver by calling a matching
 * listener method. Safe calls skip null entries in the listener list.
 */
package com.elnedex.yuebaobao.room.control

import com.elnedex.yuebaobao.room.data.ChatRoomManager
import com.elnedex.yuebaobao.room.callback.RoomDataObserver
import com.elnedex.yuebaobao.model.ChatRoomFriendsSeatDatas
import com.elnedex.yuebaobao.model.ChatRoomFriendsStateDatas
import com.elnedex.yuebaobao.friendchatroom.callback.FriendsStateCallback

private class ChatRoomFriendsListener : FriendsStateCallback {
    override fun onStateChanged(stateData: ChatRoomFriendsStateDatas) {
        RoomDataObserver.instance.gameListeners.forEach {
            it?.onStateStarted(stateData.state, stateData.timeLength)
            // After each state change, listeners also get the seat mute state, with the on-stage
            // flag and seat number read from ChatRoomManager at that moment.
            it?.onSeatMuteChanged(stateData.state, ChatRoomManager.instance().isOnStage, ChatRoomManager.instance().mySeatNum)
        }
    }

    override fun onSeatUpdate(type: Int, position: Int, seatData: ChatRoomFriendsSeatDatas) {
        RoomDataObserver.instance.gameListeners.forEach {
            // The listener takes the position first and the type second, the reverse of this
            // callback's order.
            it?.onSeatUpdated(position, type, seatData)
        }
    }

    override fun onCountdown(seatIndex: Int, time: Long) {
        RoomDataObserver.instance.gameListeners.forEach {
            // The countdown time is narrowed from Long to Int with toInt before it reaches the
            // listener.
            it?.onSeatRemoved(seatIndex, time.toInt())
        }
    }

    override fun onChoiceChanged(choice: Int) {
        RoomDataObserver.instance.gameListeners.forEach {
            it?.onSeatCleared(choice)
        }
    }

    override fun onFinish(state: Int) {

    }
}
