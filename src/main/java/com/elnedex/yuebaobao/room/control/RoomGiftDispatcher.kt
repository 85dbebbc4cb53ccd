/*
 * Sends gifts out in batches. enqueueGift adds a gift to a concurrent queue and starts a coroutine
 * job when none is running. That job waits intervalMs, drains what the queue holds into a list and
 * passes the list to the listener on the main thread. If gifts remain afterwards, the job calls
 * enqueueGift with null to start another round. cancelDispatch clears the listener at once when no
 * job is running. Otherwise it only sets a flag, so the running job clears the listener after it
 * hands over its next non-empty batch.
 */
package com.elnedex.yuebaobao.room.control

import com.elnedex.yuebaobao.net.bean.resp.RespGiftList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 礼物分发：延时后批量取出队列中的礼物，在主线程回调给监听器
 */
class RoomGiftDispatcher {

    var listener: RoomGiftListener? = null
    val intervalMs = 200L
    private val giftQueue = ConcurrentLinkedQueue<RespGiftList.GiftInfoEntity>()
    private var dispatchJob: Job? = null
    /**
     * Any enqueueGift call resets this flag, which keeps the listener in place.
     */
    private var restartPending = false

    fun cancelDispatch() {
        if (dispatchJob?.isActive == true) {
            restartPending = true
        } else {
            listener = null
        }
    }

    @Synchronized
    fun startJob() {
        if (dispatchJob?.isActive == true) {
            return
        }
        dispatchJob = GlobalScope.launch {
            var giftData: RespGiftList.GiftInfoEntity? = null
            try {
                delay(intervalMs)
                val gifts = ArrayList<RespGiftList.GiftInfoEntity>()
                // The size is read once, so gifts added while the loop runs wait for the next
                // round; with 3 gifts queued and 1 added mid-loop, this batch takes 3.
                val size = giftQueue.size
                for (i in 0 until size) {
                    giftData = giftQueue.poll()
                    if (giftData != null) {
                        gifts.add(giftData)
                    }
                }
                if (gifts.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        listener?.onGiftsDispatched(gifts)
                        if (restartPending) {
                            listener = null
                            restartPending = false
                        }
                    }
                }
            } catch (e: Exception) {
                // 异常忽略，剩余礼物在 finally 中继续分发
            } finally {
                // Cancelling turns the job inactive, so startJob, reached through enqueueGift
                // below, launches a new job instead of returning early.
                if (isActive) {
                    cancel()
                }
                if (!giftQueue.isEmpty()) {
                    // Null only restarts the job and adds no gift.
                    enqueueGift(null)
                }
            }
        }
    }

    fun enqueueGift(giftData: RespGiftList.GiftInfoEntity?) {
        restartPending = false
        if (giftQueue.isEmpty()) {
            startJob()
        } else {
            if (dispatchJob?.isActive != true) {
                startJob()
            }
        }
        // The gift is offered after startJob; the new job first waits intervalMs, so the gift is
        // normally in that job's batch.
        if (giftData != null) {
            giftQueue.offer(giftData)
        }
    }

    interface RoomGiftListener {
        fun onGiftsDispatched(gifts: List<RespGiftList.GiftInfoEntity>)
    }

    companion object {
        @JvmStatic
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RoomGiftDispatcher()
        }
    }
}
