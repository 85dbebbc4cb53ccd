/*
 * Hides the tip and adds senderId to speakingUserIds: the same end state as a successful tip
 * click, but with no request sent.
 */
package com.elnedex.yuebaobao.room.ui.adapter

import android.view.View
import android.widget.TextView

import com.elnedex.yuebaobao.room.data.ChatRoomManager

/**
 * 隐藏提示并记录该用户
 */
internal class TipRunnable(private val tipView: TextView, private val senderId: String) : java.lang.Runnable {
    override fun run() {
        tipView.visibility = View.GONE
        ChatRoomManager.instance.speakingUserIds.add(senderId)
    }
}
