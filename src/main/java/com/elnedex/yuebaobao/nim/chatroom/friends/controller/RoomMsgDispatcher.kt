/*
 * Throttles emoji sending through one shared counter. Each canSendEmoji call increments
 * emojiSendCount. The first call in a burst starts a coroutine that resets the count after 5 s. If
 * ten or more calls landed in that window, it records a cooldown in cooldownState that lasts 30 s
 * from that moment.
 */
package com.elnedex.yuebaobao.nim.chatroom.friends.controller

import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RoomMsgDispatcher {
    private var emojis = ConcurrentLinkedQueue<Any>()
    /**
     * Index 0 holds the cooldown start time in ms, and index 1 is non-zero while a cooldown is
     * recorded.
     */
    private val cooldownState = LongArray(2) //保存时间戳和冷却时间
    private var emojiSendCount: Int = 0
    private var eventsQueue = ConcurrentLinkedQueue<Any>()

    companion object {
        @JvmStatic
        val instance: RoomMsgDispatcher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RoomMsgDispatcher()
        }

    }

    fun setActive(active: Boolean) {
    }

    fun canSendEmoji(): Boolean {
        if (cooldownState[1] > 0) {
            // 冷却中:
            val curTime = System.currentTimeMillis()
            // While within 30 s of the recorded start, the result is true; after that, both slots
            // are cleared and false is returned.
            if (curTime - cooldownState[0] < 30 * 1000) {
                return true
            } else {
                cooldownState[0] = 0
                cooldownState[1] = 0
            }

            // 当前是经过了 30 秒冷却
            return false
        } else if (emojiSendCount < 3) {
            // With no cooldown, the first three calls in a window return false, and later calls
            // return true. For example, the fourth call sees a count of 3 and falls through to the
            // final increment.
            if (emojiSendCount == 0) {
                GlobalScope.launch {
                    delay(5000)
                    if (emojiSendCount >= 10) {
                        // 应该进入冷却
                        cooldownState[0] = System.currentTimeMillis()
                        cooldownState[1] = 10
                    }
                    emojiSendCount = 0
                    if (isActive) cancel()
                }
            }

            emojiSendCount++

            return false
        }

        emojiSendCount++

        return true
    }


}
