/*
 * Holds online and guest members for each room, keyed first by room id and then by user id. The
 * single instance comes from a synchronized Kotlin Lazy built by RoomMemberCacheInitializer,
 * reached through getInstance and the companion. Observers are told about online-member changes,
 * single updates and batch updates, but never about guest changes. The two fetch methods ask
 * ChatRoomService for up to 200 members, parse them with RoomUserParser and store them under the
 * room id that ChatRoomManager reports, not under the id passed in.
 */
package com.elnedex.yuebaobao.room.data;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.elnedex.yuebaobao.chatroom.manager.ChangeListener;
import com.elnedex.yuebaobao.room.callback.UserListListener;
import com.elnedex.yuebaobao.room.model.RoomUser;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 用于存储聊天室成员信息
 */
public final class RoomMemberCache {

    public static final RoomMemberCacheCompanion companion = new RoomMemberCacheCompanion((DefaultConstructorMarker) null);
    @NotNull
    private static final Lazy instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, RoomMemberCacheInitializer.INSTANCE);
    /**
     * Inner maps are created on the first add for a room; a put with the same user id replaces the
     * earlier entry.
     */
    private final HashMap<String, HashMap<String, RoomUser>> onlineMembers = new HashMap<>();
    private final HashMap<String, HashMap<String, RoomUser>> guestMembers = new HashMap<>();
    private final ArrayList<UserListListener> observers = new ArrayList<>();

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    /**
     * A null or empty room id or an empty user id is dropped without a notice. Otherwise every
     * observer gets onUserAdded, even when the entry only replaced an existing one.
     */
    public final void addOnlineMember(@Nullable String roomId, @NotNull RoomUser member) {
        Intrinsics.checkParameterIsNotNull(member, "member");
        if (roomId != null && roomId.length() > 0 && member.getUserId().length() != 0) {
            HashMap<String, RoomUser> members = this.onlineMembers.get(roomId);
            if (members == null) {
                members = new HashMap<>();
                this.onlineMembers.put(roomId, members);
            }

            members.put(member.getUserId(), member);

            for (UserListListener observer : this.observers) {
                observer.onUserAdded(member);
            }
        }
    }

    /**
     * Guest removal updates the map only; no observer is notified.
     */
    public final void removeGuest(@Nullable String roomId, @NotNull String account) {
        Intrinsics.checkParameterIsNotNull(account, "account");
        if (roomId != null && roomId.length() > 0) {
            HashMap<String, RoomUser> guests = this.guestMembers.get(roomId);
            if (guests != null && !guests.isEmpty()) {
                guests.remove(account);
            }
        }
    }

    /**
     * Every observer gets onUserChanged with the removed entry, which is null when the account was
     * not in the room's map.
     */
    public final void removeOnlineMember(@Nullable String roomId, @NotNull String account) {
        Intrinsics.checkParameterIsNotNull(account, "account");
        if (roomId != null) {
            HashMap<String, RoomUser> members = this.onlineMembers.get(roomId);
            if (members != null && !members.isEmpty()) {
                RoomUser user = members.remove(account);

                for (UserListListener observer : this.observers) {
                    observer.onUserChanged(user);
                }
            }
        }
    }

    /**
     * Despite its name, it delivers onUserAdded to each observer.
     */
    public final void notifyUserChanged(@NotNull RoomUser user) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        for (UserListListener observer : this.observers) {
            observer.onUserAdded(user);
        }
    }

    /**
     * Observers get one onUsersUpdated call with the whole list; an empty list changes nothing and
     * notifies no one.
     */
    public final void addOnlineMembers(@Nullable String roomId, @NotNull List<RoomUser> members) {
        Intrinsics.checkParameterIsNotNull(members, "members");
        if (roomId != null && roomId.length() > 0 && !members.isEmpty()) {
            HashMap<String, RoomUser> roomMembers = this.onlineMembers.get(roomId);
            if (roomMembers == null) {
                roomMembers = new HashMap<>();
                this.onlineMembers.put(roomId, roomMembers);
            }

            for (RoomUser user : members) {
                roomMembers.put(user.getUserId(), user);
            }

            for (UserListListener observer : this.observers) {
                observer.onUsersUpdated(members);
            }
        }
    }

    /**
     * Same guards as addOnlineMember, but no observer is notified.
     */
    public final void addGuest(@Nullable String roomId, @NotNull RoomUser member) {
        Intrinsics.checkParameterIsNotNull(member, "member");
        if (roomId != null && roomId.length() > 0 && member.getUserId().length() != 0) {
            HashMap<String, RoomUser> guests = this.guestMembers.get(roomId);
            if (guests == null) {
                guests = new HashMap<>();
                this.guestMembers.put(roomId, guests);
            }

            guests.put(member.getUserId(), member);
        }
    }

    public final void addGuests(@Nullable String roomId, @NotNull List<RoomUser> members) {
        Intrinsics.checkParameterIsNotNull(members, "members");
        if (roomId != null && roomId.length() > 0 && !members.isEmpty()) {
            HashMap<String, RoomUser> guests = this.guestMembers.get(roomId);
            if (guests == null) {
                guests = new HashMap<>();
                this.guestMembers.put(roomId, guests);
            }

            for (RoomUser user : members) {
                guests.put(user.getUserId(), user);
            }
        }
    }

    public final void notifyUserUpdated(@NotNull RoomUser user) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        for (UserListListener observer : this.observers) {
            observer.onUserUpdated(user);
        }
    }

    /**
     * Returns the cache's own inner map, so changes made by the caller change the cache; null for
     * an empty id or an unknown room.
     */
    @Nullable
    public final HashMap<String, RoomUser> getOnlineMembers(@Nullable String roomId) {
        if (roomId != null && roomId.length() > 0) {
            return this.onlineMembers.get(roomId);
        }

        return null;
    }

    /**
     * Queries normal online members from time 0 with a limit of 200. Success means code 200, yet
     * the parsed list is cached and the listener called whenever the result is non-empty, whatever
     * the code. An empty or null room id calls the listener at once with false and null.
     */
    public final void fetchOnlineMembers(@Nullable String roomId, @Nullable final ChangeListener<List<RoomUser>> listener) {
        if (roomId != null && roomId.length() > 0) {
            NIMClient.getService(ChatRoomService.class).fetchRoomMembers(roomId, MemberQueryType.ONLINE_NORMAL, 0L, 200)
                    .setCallback((RequestCallback<List<ChatRoomMember>>) (RequestCallback) new RequestCallbackWrapper<List<? extends ChatRoomMember>>() {
                @Override
                public void onResult(int code, @Nullable List<? extends ChatRoomMember> result, @Nullable Throwable exception) {
                    boolean success = code == 200;
                    ArrayList<RoomUser> members = new ArrayList<>();
                    if (result != null && !result.isEmpty()) {
                        for (ChatRoomMember member : result) {
                            members.add(RoomUserParser.Companion.getInstance().parseMember(member));
                        }

                        RoomMemberCache.this.addOnlineMembers(ChatRoomManager.getInstance().getRoomId(), members);
                    }

                    ChangeListener<List<RoomUser>> changeListener = listener;
                    if (changeListener != null) {
                        changeListener.onChanged(success, members);
                    }
                }
            });
            return;
        }

        if (listener != null) {
            listener.onChanged(false, null);
        }
    }

    @Nullable
    public final RoomUser getOnlineMember(@Nullable String roomId, @NotNull String account) {
        Intrinsics.checkParameterIsNotNull(account, "account");
        if (!TextUtils.isEmpty(roomId)) {
            HashMap<String, RoomUser> members = this.onlineMembers.get(roomId);
            if (members != null && !members.isEmpty()) {
                return members.get(account);
            }
        }

        return null;
    }

    /**
     * The flag chooses add or remove; a listener registered twice is notified twice, and each
     * removal takes out one occurrence.
     */
    public final void registerObserver(@NotNull UserListListener observer, boolean register) {
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        if (register) {
            this.observers.add(observer);
        } else {
            this.observers.remove(observer);
        }
    }

    /**
     * Observers are dropped as well as both member maps, so listeners must register again after
     * this.
     */
    public final void clearAll() {
        this.onlineMembers.clear();
        this.guestMembers.clear();
        this.observers.clear();
    }

    public final void fetchGuestMembers(@Nullable String roomId, @Nullable final ChangeListener<List<RoomUser>> listener) {
        if (roomId != null && roomId.length() > 0) {
            NIMClient.getService(ChatRoomService.class).fetchRoomMembers(roomId, MemberQueryType.GUEST, 0L, 200)
                    .setCallback((RequestCallback<List<ChatRoomMember>>) (RequestCallback) new RequestCallbackWrapper<List<? extends ChatRoomMember>>() {
                @Override
                public void onResult(int code, @Nullable List<? extends ChatRoomMember> result, @Nullable Throwable exception) {
                    boolean success;

                    if (code == 200) {
                        success = true;
                    } else {
                        success = false;
                    }

                    ArrayList<RoomUser> members = new ArrayList<>();
                    // Unlike the online fetch, members are parsed only when the code is 200, so a
                    // failure reports an empty list.
                    if (success && result != null && !result.isEmpty()) {
                        for (ChatRoomMember member : result) {
                            members.add(RoomUserParser.Companion.getInstance().parseMember(member));
                        }

                        RoomMemberCache.this.addOnlineMembers(ChatRoomManager.getInstance().getRoomId(), members);
                    }

                    ChangeListener<List<RoomUser>> changeListener = listener;
                    if (changeListener != null) {
                        changeListener.onChanged(success, members);
                    }
                }
            });
            return;
        }

        if (listener != null) {
            listener.onChanged(false, null);
        }
    }

    @NotNull
    public static final RoomMemberCache getInstance() {
        return companion.getInstance();
    }

    /**
     * Static holder whose getInstance forces the Lazy; the marker constructor only delegates to
     * the private one.
     */
    public static final class RoomMemberCacheCompanion {

        private RoomMemberCacheCompanion() {
        }

        public RoomMemberCacheCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        @NotNull
        public final RoomMemberCache getInstance() {
            return (RoomMemberCache) RoomMemberCache.getInstanceLazy().getValue();
        }
    }
}
