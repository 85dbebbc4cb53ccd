/*
 * Counts down a team battle, showing the remaining time as minutes and seconds on the panel. On
 * every tick it sends that text to each game state listener and stores it in the room manager's
 * songType.
 */
package com.elnedex.yuebaobao.room.ui.layout

import com.elnedex.yuebaobao.room.callback.RoomDataObserver
import com.elnedex.yuebaobao.room.data.ChatRoomManager
import com.elnedex.yuebaobao.room.model.TeamBattleData
import com.elnedex.yuebaobao.util.TimeUtils
import com.elnedex.yuebaobao.i.countdown.CountDownTimer

class TeamBattleCountDownTimer(data: TeamBattleData, millisInFuture: Long, countDownInterval: Long, private val panel:TeamBattleSeatPanel) :
        CountDownTimer(millisInFuture, countDownInterval) {


    /**
     * Called from onTick once the remaining time reaches zero. It shows 00:00 on the panel and
     * sends the same text to the listeners.
     */
    fun onFinish() {
        panel.tvBattleTime?.text = "00:00"
        RoomDataObserver.instance.gameStateListeners.forEach {
            it.onBattleMessage("00:00")
        }
    }

    override fun onTick(millisRemaining: Long) {
        val timeStr = TimeUtils.formatMillisAsMinSec(millisRemaining)
        panel.tvBattleTime?.text = timeStr
        RoomDataObserver.instance.gameStateListeners.forEach {
            it.onBattleMessage(timeStr)
        }
        ChatRoomManager.instance.songType = timeStr
        // The last tick is always 0.
        if (millisRemaining <= 0L) {
            onFinish()
        }
    }
}
