/*
 * Process-wide cache of chat room members, keyed first by room id and then by account, plus a list
 * of listeners that notifyListeners calls in order with a changed member. The single instance is
 * created by the holder class on first use of getInstance.
 */
package com.elnedex.yuebaobao.chatroom.manager;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 群组成员信息缓存类
 */
public class ChatRoomMemberCache {

    public interface MemberListener {
        void onMemberChanged(ChatRoomMember member);
    }

    private List<MemberListener> listeners;

    // 聊天室成员缓存
    private HashMap<String, HashMap<String, ChatRoomMember>> memberCache;

    public ChatRoomMemberCache() {
        memberCache = new HashMap<String, HashMap<String, ChatRoomMember>>();
        new HashMap<>();
        new HashMap<>();
        listeners = new ArrayList<>();
    }

    public static ChatRoomMemberCache getInstance() {
        return InstanceHolder.INSTANCE;
    }


    /**
     * Returns null when the room has no map or the account is not in it.
     */
    public ChatRoomMember getMember(String roomId, String account) {
        if (memberCache.containsKey(roomId)) {
            return memberCache.get(roomId).get(account);
        }
        return null;
    }

    public void notifyListeners(ChatRoomMember member) {
        for (MemberListener listener : listeners) {
            listener.onMemberChanged(member);
        }
    }

    static class InstanceHolder {
        final static ChatRoomMemberCache INSTANCE = new ChatRoomMemberCache();
    }

}
