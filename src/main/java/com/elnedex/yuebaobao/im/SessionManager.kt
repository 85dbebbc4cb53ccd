package com.elnedex.yuebaobao.im

import com.netease.nimlib.sdk.msg.model.IMMessage
import com.elnedex.yuebaobao.account.UserSession
import com.elnedex.yuebaobao.db.entity.MsgDraftEntity
import com.elnedex.yuebaobao.db.util.DaoManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

/**
 * Per-conversation state of one-to-one chats: the unsent draft (kept in the MsgDraftEntity table
 * for the logged-in user, cached in memory by contact account) and gifts received in a chat.
 */
class SessionManager private constructor() {

    private fun userId(): String = UserSession.getInstance().userId ?: ""

    /**
     * The draft typed to the contact and not sent, or null.
     */
    fun getDraft(account: String?, sessionType: Int): MsgDraftEntity? {
        if (account == null) {
            return null
        }
        val cache = sessionCache.get()
        cache[account]?.let { return if (it.sessionType == sessionType) it else null }
        val draft = DaoManager.getMsgDraftDao().getByUserId(userId())
            .firstOrNull { it.account == account && it.sessionType == sessionType } ?: return null
        cache[account] = draft
        return draft
    }

    fun saveDraft(account: String?, sessionType: Int, content: String) {
        if (account == null) {
            return
        }
        val draft = MsgDraftEntity()
        draft.account = account
        draft.userId = userId()
        draft.sessionType = sessionType
        draft.content = content
        draft.messageTime = System.currentTimeMillis()
        DaoManager.getMsgDraftDao().insert(draft)
        sessionCache.get()[account] = draft
    }

    fun deleteDraft(account: String?, sessionType: Int) {
        if (account == null) {
            return
        }
        sessionCache.get().remove(account)
        DaoManager.getMsgDraftDao().deleteByUserAndAccount(account, userId())
    }

    /**
     * The chat with the account was left: its cached state is dropped and its gifts count as seen.
     */
    fun release(account: String?) {
        if (account == null) {
            return
        }
        sessionCache.get().remove(account)
        ChatRoomNoticeManager.getInstance().clearGiftFrom(account)
    }

    /**
     * Drops all cached conversation state, so it is read again from storage.
     */
    fun reset() {
        sessionCache.get().clear()
    }

    /**
     * A gift message arrived; the recent contacts list marks its chat until it is opened.
     */
    fun onRedEnvelopeReceived(msg: IMMessage) {
        ChatRoomNoticeManager.getInstance().onGiftReceived(msg.sessionId)
    }

    companion object {
        private val INSTANCE = SessionManager()

        /**
         * Cached drafts by contact account.
         */
        @JvmField
        val sessionCache: AtomicReference<MutableMap<String, MsgDraftEntity>> =
            AtomicReference(ConcurrentHashMap())

        @JvmStatic
        fun getInstance(): SessionManager = INSTANCE
    }
}
