/*
 * Buffers chat room traffic in separate lock-free queues for audio, notices, gifts, chat, pending
 * messages, VIP users and entering users. Each enqueue notifies RoomDataObserver's extra listeners
 * so consumers can poll. A history list receives message batches or single messages. Before
 * storing, it routes emoji messages to session listeners and text with a danmaku value to barrage
 * display. After storing, it tells message listeners to add the new items or reload the whole list
 * once it has been trimmed. All access goes through the lazily created singleton.
 */
package com.elnedex.yuebaobao.room.data

import android.text.TextUtils
import com.elnedex.yuebaobao.chatroom.event.GiftTypeResolver
import com.elnedex.yuebaobao.socket.message.EmojiMessage
import com.elnedex.yuebaobao.socket.message.GiftAttachment
import com.elnedex.yuebaobao.room.callback.RoomDataObserver
import com.elnedex.yuebaobao.room.model.RoomCategory
import com.elnedex.yuebaobao.room.model.RoomMsg
import com.elnedex.yuebaobao.room.model.RoomUser
import com.elnedex.yuebaobao.util.CollectionUtils
import java.util.ArrayList
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.LazyThreadSafetyMode

class RoomDataQueueCenter private constructor() {

    /**
     * Ordered message history, trimmed to its newest part once it grows past 600 entries;
     * getHistory hands out this same list.
     */
    private val allMessages = ArrayList<RoomMsg>()

    private val userQueue = ConcurrentLinkedQueue<RoomUser>()
    private val chatMsgQueue = ConcurrentLinkedQueue<RoomMsg>()
    private val enterUserQueue = ConcurrentLinkedQueue<RoomUser>()
    private val noticeQueue = ConcurrentLinkedQueue<RoomMsg>()
    private val giftMsgQueue = ConcurrentLinkedQueue<RoomMsg>()
    private val pendingMsgQueue = ConcurrentLinkedQueue<RoomMsg>()
    private val audioMsgQueue = ConcurrentLinkedQueue<RoomMsg>()

    // 历史列表被截断时返回的空列表
    private val emptyMessages = ArrayList<RoomMsg>()

    fun enqueueAudioMessage(message: RoomMsg) {
        // Audio messages are dropped without any notification unless the current room category is
        // Audio.
        if (RoomDataCenter.instance.roomCategory != RoomCategory.Audio) {
            return
        }

        audioMsgQueue.offer(message)

        for (listener in RoomDataObserver.getInstance().extraListeners) {
            listener.onAudioQueued()
        }
    }

    fun pollAudioMessage(): RoomMsg? = audioMsgQueue.poll()

    fun enqueueNoticeMessage(message: RoomMsg) {
        noticeQueue.offer(message)
        for (p in RoomDataObserver.getInstance().extraListeners) {
            p.onNoticeQueued()
        }
    }

    fun pollNoticeMessage(): RoomMsg? = noticeQueue.poll()

    fun enqueueGiftMessage(message: RoomMsg) {
        giftMsgQueue.offer(message)
        for (p in RoomDataObserver.getInstance().extraListeners) {
            p.onGiftQueued()
        }
    }

    fun pollGiftMessage(): RoomMsg? {
        return giftMsgQueue.poll()
    }

    fun enqueueChatMessage(chatRoomMessage: RoomMsg) {
        chatMsgQueue.offer(chatRoomMessage)
        for (p in RoomDataObserver.getInstance().extraListeners) {
            p.onChatQueued()
        }
    }

    fun pollChatMessage(): RoomMsg? {
        return chatMsgQueue.poll()
    }

    fun notifyMessageReceived(chatRoomMessage: RoomMsg) {
        for (listener in RoomDataObserver.getInstance().extraListeners) {
            listener.onMessageReceived(chatRoomMessage)
        }
    }

    private fun enqueueEnterUser(user: RoomUser) {
        enterUserQueue.offer(user)
        for (p in RoomDataObserver.getInstance().extraListeners) {
            p.onEnterQueued()
        }
    }

    fun pollEnterUser(): RoomUser? {
        return enterUserQueue.poll()
    }

    fun enqueueVipUser(user: RoomUser) {
        var queued: Boolean = false

        // A user with a mount, or with a VIP level from 11 to 100, goes to the VIP queue.
        // Separately, a non-empty nobility whose expire flag is not "1" puts the user on the enter
        // queue, which fires its own notification.
        if (!TextUtils.isEmpty(user.mountId)) {
            userQueue.offer(user)
            queued = true
        } else if (user.vipLevel in 11..100) {
            userQueue.offer(user)
            queued = true
        }

        if (user.nobility != null && !TextUtils.isEmpty(user.nobility) && !TextUtils.equals(user.nobilityExpire, "1")) {
            enqueueEnterUser(user)
        }

        // onVipQueued fires only when the user went to the VIP queue, not for the enter queue
        // alone.
        if (queued) {
            for (p in RoomDataObserver.getInstance().extraListeners) {
                p.onVipQueued()
            }
        }
    }

    fun pollVipUser(): RoomUser? {
        return userQueue.poll()
    }

    fun enqueueMessages(messages: ArrayList<RoomMsg>) {
        dispatchMessages(messages)
    }

    private fun dispatchMessages(newMsgs: ArrayList<RoomMsg>, index: Int = -1) {
        //对消息进行飘屏过滤:
        for (msg in newMsgs) {
            dispatchMessage(msg)
        }

        // An empty result means the history was trimmed, or the batch itself was empty. In that
        // case listeners get the whole history instead of the batch. Index is always -1 here,
        // because enqueueMessages passes none.
        val finalList = mergeHistory(newMsgs)

        for (listener in RoomDataObserver.getInstance().msgListeners) {
            if (finalList.isEmpty()) {
                listener.onMsgsAppended(allMessages)
            } else {
                listener.onMsgsLoaded(finalList, index, 0)
            }
        }
    }

    private fun dispatchMessage(msg: RoomMsg) {
        // Emoji messages, including gifts whose present type is chat room emoji, go to session
        // listeners. Otherwise, a non-history message with a non-zero danmaku value and text is
        // shown as a barrage.
        if (msg.attachment is EmojiMessage
                || (msg.attachment is GiftAttachment && (msg.attachment as GiftAttachment).presentType == GiftTypeResolver.CHAT_ROOM_EMOJI)) {

            for (listener in RoomDataObserver.getInstance().sessionListeners) {
                listener.onMessageReceived(msg)
            }

        } else if (msg.danmaku != 0 && !TextUtils.isEmpty(msg.content) && "1" != msg.isHistory) {

            val headUrl = msg.getShowImgHead()
            for (listener in RoomDataObserver.getInstance().extraListeners) {
                listener.showBarrage(msg.content!!, msg.danmaku, headUrl)
            }
        }
    }

    @Synchronized

    private fun mergeHistory(newMsgs: ArrayList<RoomMsg>): ArrayList<RoomMsg> {
        //合并列表:
        val nowSize = allMessages.size
        val maxSize = 600

        // Example: with 601 stored messages, indices 300 to 600 (301 entries) are kept and the new
        // batch is appended. The shared empty list is then returned to signal a full refresh.
        return if (nowSize > maxSize) {
            val cutSize = 300
            val allMessageSub = arrayListOf<RoomMsg>()
            for (i in cutSize until nowSize) {
                allMessageSub.add(allMessages[i])
            }
            //消息列表擦掉一半:
            allMessageSub.addAll(newMsgs)
            allMessages.clear()
            allMessages.addAll(allMessageSub)
            emptyMessages
        } else {
            allMessages.addAll(newMsgs)
            newMsgs
        }
    }

    /**
     * 重置队列
     *
     * @param resetMessage 为 false 时一并清空历史消息
     */
    fun reset(resetMessage: Boolean) {
        // History survives when resetMessage is true; every queue is cleared either way.
        if (!resetMessage) {
            allMessages.clear()
        }

        userQueue.clear()
        chatMsgQueue.clear()
        enterUserQueue.clear()
        noticeQueue.clear()
        giftMsgQueue.clear()
        pendingMsgQueue.clear()
        audioMsgQueue.clear()
    }

    /**
     * 获取系统内所有的礼物、礼物与文字等消息
     */
    fun getHistory(): ArrayList<RoomMsg> {
        // Returns the live list, so callers see later trims and additions.
        return allMessages
    }

    fun addHistoryMessage(it: RoomMsg?) {
        if (it == null) {
            return
        }

        addToHistory(it)
    }

    /**
     * 将消息添加到历史记录中去
     *
     * @param it 消息对象
     */
    private fun addToHistory(it: RoomMsg) {
        // Set when the history was trimmed, so listeners reload the whole list rather than receive
        // one message.
        var data = false
        // Emoji and barrage routing happens before the message is stored, the same as for batches.
        dispatchMessage(it)

        //消息列表处理:
        val nowSize = allMessages.size
        // Example: at 601 entries, the 301 newest are kept and the new message is added, giving
        // 302.
        val maxSize = 600//如果当前长度超过600，则保留后300条消息
        if (nowSize > maxSize) {
            val cutSize = 300
            val allMessageSub = arrayListOf<RoomMsg>()
            for (i in cutSize until nowSize) {
                allMessageSub.add(allMessages[i])
            }
            allMessageSub.add(it)
            allMessages.clear()
            allMessages.addAll(allMessageSub)
            data = true
        } else {
            allMessages.add(it)
        }

        //通知ui更新:
        for (listener in RoomDataObserver.getInstance().msgListeners) {
            if (data) {
                listener.onMsgsAppended(allMessages)
            } else {
                listener.onMsgReceived(it)
            }
        }
    }

    fun enqueuePendingMessage(message: RoomMsg) {
        pendingMsgQueue.offer(message)
        for (p in RoomDataObserver.getInstance().extraListeners) {
            p.onPendingQueued()
        }
    }

    fun pollPendingMessage(): RoomMsg? {
        return pendingMsgQueue.poll()
    }

    fun enqueueMessagesAdded(messages: ArrayList<RoomMsg>) {
        // Forwards the batch to message listeners at index 0 without storing it in history or
        // routing emoji or barrage. A null or empty batch notifies nobody.
        if (!CollectionUtils.isNullOrEmpty(messages)) {
            for (listener in RoomDataObserver.getInstance().msgListeners) {
                listener.onMsgsLoaded(messages, 0, 0)
            }
        }
    }

    companion object {

        /**
         * The JvmName stops the generated Java getter for this property from clashing with the
         * explicit getInstance below.
         */
        @get:JvmName("instanceValue")
        val instance: RoomDataQueueCenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RoomDataQueueCenter() }

        @JvmStatic
        fun getInstance(): RoomDataQueueCenter = instance

    }
}
