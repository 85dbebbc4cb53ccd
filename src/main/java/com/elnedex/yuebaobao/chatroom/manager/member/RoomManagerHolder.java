package com.elnedex.yuebaobao.chatroom.manager.member;

import com.elnedex.yuebaobao.chatroom.manager.ChangeListener;
import com.elnedex.yuebaobao.room.callback.UserListListener;
import com.elnedex.yuebaobao.room.data.RoomMemberCache;
import com.elnedex.yuebaobao.room.model.RoomUser;

import java.util.HashMap;
import java.util.List;

/**
 * The member list of the current room as the online people panel uses it; the members are kept in
 * {@link RoomMemberCache}.
 */
public class RoomManagerHolder {

    private static final RoomManagerHolder INSTANCE = new RoomManagerHolder();

    public static RoomManagerHolder getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on every call rather than held, so this holder keeps no member state of its own.
     */
    private RoomMemberCache cache() {
        return RoomMemberCache.getInstance();
    }

    /**
     * true adds the listener and false removes it; remove it when the listening view goes away.
     */
    public void registerListener(UserListListener listener, boolean register) {
        cache().registerObserver(listener, register);
    }

    /** Fetches the guests (non-fixed members) online in the room. */
    public void fetchMembers(String roomId, ChangeListener<List<RoomUser>> listener) {
        cache().fetchGuestMembers(roomId, listener);
    }

    /** Fetches the fixed members online in the room. */
    public void fetchNormalMembers(String roomId, ChangeListener<List<RoomUser>> listener) {
        cache().fetchOnlineMembers(roomId, listener);
    }

    public HashMap<String, RoomUser> getMemberMap(String roomId) {
        return cache().getOnlineMembers(roomId);
    }

    /**
     * Uses the cache's online-member calls, as getMemberMap and fetchNormalMembers do.
     */
    public void updateMember(String roomId, RoomUser user) {
        cache().addOnlineMember(roomId, user);
    }

    public void removeMember(String roomId, String userId) {
        cache().removeOnlineMember(roomId, userId);
    }
}
