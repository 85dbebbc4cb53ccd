package com.elnedex.yuebaobao.im;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Remembers which chats received a gift not yet seen, so the recent contacts list can say so.
 */
public class ChatRoomNoticeManager {

    private static final ChatRoomNoticeManager INSTANCE = new ChatRoomNoticeManager();

    /**
     * Synchronized so that adds and lookups from different threads do not corrupt the set.
     */
    private final Set<String> giftSenders = Collections.synchronizedSet(new HashSet<String>());

    public static ChatRoomNoticeManager getInstance() {
        return INSTANCE;
    }

    public void onGiftReceived(String sessionId) {
        // Null or empty ids are ignored, so they are never marked.
        if (!TextUtils.isEmpty(sessionId)) {
            giftSenders.add(sessionId);
        }
    }

    public boolean hasGiftFrom(String sessionId) {
        // A null id is never looked up and always reads as no gift.
        return sessionId != null && giftSenders.contains(sessionId);
    }

    public void clearGiftFrom(String sessionId) {
        if (sessionId != null) {
            giftSenders.remove(sessionId);
        }
    }
}
