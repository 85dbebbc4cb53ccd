// Stand-in for the IM SDK's chat room service (not served by any registry): keeps each room's
// members, messages and key/value queue in memory on this machine. The first account to enter a
// room is its creator, later ones are guests; the room's notifications (member in, kicked) are
// handed to the room observers of the accounts still in it.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomRoomMemberInAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.util.Entry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChatRoomService {
    /** Code the service answers when the account is not in the room. */
    private static final int NOT_IN_ROOM = 13002;
    private static final int NO_PERMISSION = 403;

    private static class Room {
        final String id;
        String creator;
        final Map<String, ChatRoomMember> members = new LinkedHashMap<>();
        final List<ChatRoomMessage> messages = new ArrayList<>();
        final LinkedHashMap<String, String> queue = new LinkedHashMap<>();
        /** The room's own fields, which the app backend sets (chat_room_num1: the room's 贡献榜 number). */
        final Map<String, Object> extension = new HashMap<>();

        Room(String id) {
            this.id = id;
        }

        int onlineCount() {
            int n = 0;
            for (ChatRoomMember m : members.values()) {
                if (m.isOnline()) {
                    n++;
                }
            }
            return n;
        }
    }

    private final Map<String, Room> rooms = new HashMap<>();

    private static String me() {
        return NIMClient.getService(AuthService.class).getAccount();
    }

    private ChatRoomServiceObserver observers() {
        return NIMClient.getService(ChatRoomServiceObserver.class);
    }

    /** The room if the logged-in account is in it, else null. */
    private Room joined(String roomId) {
        String me = me();
        Room room = rooms.get(roomId);
        if (me == null || room == null) {
            return null;
        }
        ChatRoomMember member = room.members.get(me);
        return member != null && member.isOnline() ? room : null;
    }

    public InvocationFuture<EnterChatRoomResultData> enterChatRoom(EnterChatRoomData data) {
        String me = me();
        if (me == null) {
            return InvocationFuture.failure(ResponseCode.RES_EUNKNOWN);
        }
        if (data == null || data.getRoomId() == null || data.getRoomId().isEmpty()) {
            return InvocationFuture.failure(ResponseCode.RES_ENONEXIST);
        }
        EnterChatRoomResultData result;
        ChatRoomMessage notice;
        synchronized (this) {
            Room room = rooms.get(data.getRoomId());
            // A room id nobody has entered is created here, with the caller as creator. In the IM
            // SDK a room exists only once the server API has created it.
            if (room == null) {
                room = new Room(data.getRoomId());
                room.creator = me;
                rooms.put(room.id, room);
            }
            ChatRoomMember member = room.members.get(me);
            if (member == null) {
                member = new ChatRoomMember(room.id, me);
                member.setMemberType(me.equals(room.creator) ? MemberType.CREATOR : MemberType.GUEST);
                room.members.put(me, member);
            }
            member.setNick(data.getNick());
            member.setAvatar(data.getAvatar());
            member.setExtension(data.getExtension());
            member.setEnterTime(System.currentTimeMillis());
            member.setUpdateTime(member.getEnterTime());
            member.setOnline(true);
            result = new EnterChatRoomResultData(room.id, info(room), member);
            notice = notification(room.id, me, new ChatRoomRoomMemberInAttachment(member.getNick(), member.getExtension()));
            room.messages.add(notice);
        }
        observers().onlineStatus.notify(new ChatRoomStatusChangeData(data.getRoomId(), StatusCode.LOGINED));
        observers().receiveMessage.notify(Collections.singletonList(notice));
        return InvocationFuture.success(result);
    }

    public void exitChatRoom(String roomId) {
        synchronized (this) {
            Room room = rooms.get(roomId);
            String me = me();
            if (room == null || me == null) {
                return;
            }
            ChatRoomMember member = room.members.get(me);
            if (member != null) {
                member.setOnline(false);
                if (member.getMemberType() == MemberType.GUEST) {
                    room.members.remove(me);
                }
            }
        }
    }

    public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        String me = me();
        synchronized (this) {
            Room room = message == null ? null : joined(message.getSessionId());
            if (room == null) {
                if (message != null) {
                    message.setStatus(MsgStatusEnum.fail);
                }
                return InvocationFuture.failure(NOT_IN_ROOM);
            }
            ChatRoomMember member = room.members.get(me);
            if (member.isMuted()) {
                message.setStatus(MsgStatusEnum.fail);
                return InvocationFuture.failure(13004);
            }
            message.setFromAccount(me);
            message.setDirect(MsgDirectionEnum.Out);
            message.setStatus(MsgStatusEnum.success);
            if (message.getChatRoomConfig() == null || !message.getChatRoomConfig().skipHistory) {
                // The message is only kept here and no observer is told of it, whereas in the IM
                // SDK the room's other members receive it.
                room.messages.add(message);
            }
        }
        return InvocationFuture.success(null);
    }

    /**
     * A custom message the IM server's own API posts into a room (the app's backend tells a room of
     * its events this way): kept with the room's messages and handed to the room's observers, its
     * attachment parsed by the parser the app registered. A room no one has entered gets nothing.
     */
    public void postCustomMessage(String roomId, String fromAccount, String content, String attachmentJson) {
        MsgAttachmentParser parser = NIMClient.getService(MsgService.class).getCustomAttachmentParser();
        ChatRoomMessage message = new ChatRoomMessage(roomId, MsgTypeEnum.custom);
        message.setFromAccount(fromAccount);
        message.setContent(content);
        message.setAttachment(parser == null ? null : parser.parse(attachmentJson));
        message.setDirect(MsgDirectionEnum.In);
        message.setStatus(MsgStatusEnum.success);
        synchronized (this) {
            Room room = rooms.get(roomId);
            if (room == null) {
                return;
            }
            room.messages.add(message);
        }
        observers().receiveMessage.notify(Collections.singletonList(message));
    }

    /**
     * What the IM server's own API does to a member at the app backend's word (the backend keeps the
     * room's admins, mutes and kicks and tells the IM): an admin flag in the member's fields, which
     * the room's member list reads, and a mute, each told to the room; null leaves it as it is. A
     * member not in the room is left alone.
     */
    public void updateMemberByServer(String roomId, String account, Boolean admin, Boolean muted) {
        ChatRoomMessage notice = null;
        synchronized (this) {
            Room room = rooms.get(roomId);
            ChatRoomMember member = room == null ? null : room.members.get(account);
            if (member == null) {
                return;
            }
            if (admin != null) {
                Map<String, Object> fields = new HashMap<>();
                if (member.getExtension() != null) {
                    fields.putAll(member.getExtension());
                }
                fields.put("admin", admin);
                member.setExtension(fields);
                notice = notification(roomId, room.creator, new ChatRoomNotificationAttachment(admin
                        ? NotificationType.ChatRoomManagerAdd : NotificationType.ChatRoomManagerRemove,
                        null, new ArrayList<>(Collections.singletonList(member.getNick() == null ? account : member.getNick())), null));
                room.messages.add(notice);
            }
            if (muted != null) {
                member.setMuted(muted);
            }
            member.setUpdateTime(System.currentTimeMillis());
        }
        if (notice != null) {
            observers().receiveMessage.notify(Collections.singletonList(notice));
        }
    }

    /** The IM server's update of a room's field at the app backend's word; a room nobody entered is left alone. */
    public synchronized void updateRoomByServer(String roomId, String key, String value) {
        Room room = rooms.get(roomId);
        if (room != null) {
            room.extension.put(key, value);
        }
    }

    /** The IM server's kick at the app backend's word: as kickMember, by the room's creator. */
    public void kickMemberByServer(String roomId, String account) {
        ChatRoomMessage notice;
        synchronized (this) {
            Room room = rooms.get(roomId);
            ChatRoomMember target = room == null ? null : room.members.remove(account);
            if (target == null) {
                return;
            }
            notice = notification(roomId, room.creator, new ChatRoomNotificationAttachment(NotificationType.ChatRoomMemberKicked,
                    null, new ArrayList<>(Collections.singletonList(target.getNick() == null ? account : target.getNick())), null));
            room.messages.add(notice);
        }
        observers().receiveMessage.notify(Collections.singletonList(notice));
        if (account.equals(me())) {
            observers().kickOut.notify(new ChatRoomKickOutEvent(roomId, null));
        }
    }

    public InvocationFuture<List<ChatRoomMember>> fetchRoomMembers(String roomId, MemberQueryType type, long time,
                                                                   int limit) {
        List<ChatRoomMember> result = new ArrayList<>();
        synchronized (this) {
            Room room = joined(roomId);
            if (room == null) {
                return InvocationFuture.failure(NOT_IN_ROOM);
            }
            for (ChatRoomMember m : room.members.values()) {
                boolean guest = m.getMemberType() == MemberType.GUEST || m.getMemberType() == MemberType.ANONYMOUS;
                boolean fits;
                if (type == MemberQueryType.GUEST) {
                    fits = guest && m.isOnline();
                } else if (type == MemberQueryType.ONLINE_NORMAL) {
                    fits = !guest && m.isOnline();
                } else {
                    fits = !guest;
                }
                if (fits && (time == 0 || m.getEnterTime() < time)) {
                    result.add(m);
                }
            }
        }
        // Newest entries first, as the service pages them.
        Collections.sort(result, (a, b) -> Long.compare(b.getEnterTime(), a.getEnterTime()));
        if (result.size() > limit) {
            result = new ArrayList<>(result.subList(0, limit));
        }
        return InvocationFuture.success(result);
    }

    public InvocationFuture<Void> kickMember(String roomId, String account, Map<String, Object> notifyExtension) {
        String me = me();
        ChatRoomMessage notice;
        synchronized (this) {
            Room room = joined(roomId);
            if (room == null) {
                return InvocationFuture.failure(NOT_IN_ROOM);
            }
            MemberType myType = room.members.get(me).getMemberType();
            ChatRoomMember target = room.members.get(account);
            if (target == null || !target.isOnline()) {
                return InvocationFuture.failure(ResponseCode.RES_ENONEXIST);
            }
            if (myType != MemberType.CREATOR && myType != MemberType.ADMIN
                    || target.getMemberType() == MemberType.CREATOR) {
                return InvocationFuture.failure(NO_PERMISSION);
            }
            room.members.remove(account);
            ArrayList<String> nicks = new ArrayList<>();
            nicks.add(target.getNick());
            notice = notification(roomId, me, new ChatRoomNotificationAttachment(NotificationType.ChatRoomMemberKicked,
                    room.members.get(me).getNick(), nicks, notifyExtension));
            room.messages.add(notice);
        }
        observers().receiveMessage.notify(Collections.singletonList(notice));
        if (account.equals(me)) {
            observers().kickOut.notify(new ChatRoomKickOutEvent(roomId, notifyExtension));
        }
        return InvocationFuture.success(null);
    }

    public InvocationFuture<Void> updateQueue(String roomId, String key, String value) {
        synchronized (this) {
            Room room = joined(roomId);
            if (room == null) {
                return InvocationFuture.failure(NOT_IN_ROOM);
            }
            room.queue.put(key, value);
        }
        return InvocationFuture.success(null);
    }

    public InvocationFuture<List<Entry<String, String>>> fetchQueue(String roomId) {
        List<Entry<String, String>> entries = new ArrayList<>();
        synchronized (this) {
            Room room = joined(roomId);
            if (room == null) {
                return InvocationFuture.failure(NOT_IN_ROOM);
            }
            for (Map.Entry<String, String> e : room.queue.entrySet()) {
                entries.add(new Entry<>(e.getKey(), e.getValue()));
            }
        }
        return InvocationFuture.success(entries);
    }

    public InvocationFuture<ChatRoomInfo> fetchRoomInfo(String roomId) {
        synchronized (this) {
            Room room = joined(roomId);
            if (room == null) {
                return InvocationFuture.failure(NOT_IN_ROOM);
            }
            return InvocationFuture.success(info(room));
        }
    }

    private static ChatRoomInfo info(Room room) {
        return new ChatRoomInfo(room.id, room.onlineCount(), new HashMap<>(room.extension));
    }

    /** A notification of the room, from the account whose action it tells of. */
    private static ChatRoomMessage notification(String roomId, String from, MsgAttachment attachment) {
        ChatRoomMessage message = new ChatRoomMessage(roomId, MsgTypeEnum.notification);
        message.setFromAccount(from);
        message.setAttachment(attachment);
        message.setDirect(MsgDirectionEnum.In);
        message.setStatus(MsgStatusEnum.success);
        return message;
    }
}
