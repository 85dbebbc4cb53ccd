// Stand-in for the IM SDK's message service (not served by any registry): keeps each
// conversation's messages and the recent conversations in memory on this machine. A sent message
// is stored, marked sent and reported to the observers; one sent to the logged-in account itself
// arrives back as a received message, its custom attachment passed through the registered parser.
// Each account keeps its own conversations: a P2P message to another account is kept for that
// account as received and unread, and shows when it logs in, unless that account has blocked the
// sender (the app backend tells the IM of a block and of its end, as the IM server's API is told).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MsgService {
    public static final String MSG_CHATTING_ACCOUNT_ALL = "all";
    public static final String MSG_CHATTING_ACCOUNT_NONE = null;

    private final Map<String, List<IMMessage>> conversations = new HashMap<>();
    private final Map<String, RecentContact> recents = new HashMap<>();
    /** The uuid of each message kept for its recipient, by the sent message's uuid. */
    private final Map<String, String> delivered = new HashMap<>();
    /** The accounts each account has blocked, as the app backend told it. */
    private final Map<String, Set<String>> blocked = new HashMap<>();
    private MsgAttachmentParser parser;
    private String chattingAccount;
    private SessionTypeEnum chattingType;

    private static String key(String sessionId, SessionTypeEnum type) {
        return key(me(), sessionId, type);
    }

    private static String key(String owner, String sessionId, SessionTypeEnum type) {
        return owner + "|" + type + "/" + sessionId;
    }

    private MsgServiceObserve observe() {
        return NIMClient.getService(MsgServiceObserve.class);
    }

    private static String me() {
        return NIMClient.getService(AuthService.class).getAccount();
    }

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    /** The parser the app registered (the chat room service parses its room's custom messages with it). */
    public MsgAttachmentParser getCustomAttachmentParser() {
        return parser;
    }

    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        String account = me();
        if (message == null || message.getSessionId() == null) {
            return InvocationFuture.failure(414);
        }
        message.setFromAccount(account);
        message.setDirect(MsgDirectionEnum.Out);
        if (account == null) {
            message.setStatus(MsgStatusEnum.fail);
            observe().msgStatus.notify(message);
            return InvocationFuture.failure(ResponseCode.RES_EUNKNOWN);
        }
        message.setStatus(MsgStatusEnum.sending);
        synchronized (this) {
            if (!resend || find(message.getUuid()) == null) {
                conversation(message.getSessionId(), message.getSessionType()).add(message);
            }
            message.setStatus(MsgStatusEnum.success);
            if (message.getAttachment() != null) {
                message.setAttachStatus(AttachStatusEnum.transferred);
            }
        }
        observe().msgStatus.notify(message);
        touchRecent(message, false);
        if (account.equals(message.getSessionId()) && message.getSessionType() == SessionTypeEnum.P2P) {
            receive(message);
        } else if (message.getSessionType() == SessionTypeEnum.P2P && !isBlocked(message.getSessionId(), account)) {
            IMMessage in = inbound(message);
            synchronized (this) {
                conversation(message.getSessionId(), account, SessionTypeEnum.P2P).add(in);
                delivered.put(message.getUuid(), in.getUuid());
            }
            touchRecent(message.getSessionId(), in, true);
        }
        return InvocationFuture.success(null);
    }

    /** What the IM server's API does at the app backend's word: the account blocks another, or ends the block. */
    public synchronized void setBlockedByServer(String account, String other, boolean block) {
        Set<String> set = blocked.computeIfAbsent(account, k -> new java.util.HashSet<>());
        if (block) {
            set.add(other);
        } else {
            set.remove(other);
        }
    }

    private synchronized boolean isBlocked(String account, String sender) {
        Set<String> set = blocked.get(account);
        return set != null && set.contains(sender);
    }

    /**
     * A P2P custom message the app backend sends through the IM server's API as from one account to
     * another (a gift sent in a chat): kept in both accounts' chats, sent on the sender's side and
     * unread on the receiver's; the logged-in one of them receives it.
     */
    public void sendMessageByServer(String from, String to, String content, String attachmentJson) {
        IMMessage sent = new IMMessage(to, SessionTypeEnum.P2P, MsgTypeEnum.custom);
        sent.setFromAccount(from);
        sent.setContent(content);
        sent.setAttachment(parser == null ? null : parser.parse(attachmentJson));
        sent.setAttachStatus(AttachStatusEnum.transferred);
        sent.setStatus(MsgStatusEnum.success);
        IMMessage in = inbound(sent);
        synchronized (this) {
            conversation(from, to, SessionTypeEnum.P2P).add(sent);
            conversation(to, from, SessionTypeEnum.P2P).add(in);
        }
        touchRecent(from, sent, false);
        touchRecent(to, in, true);
        if (from.equals(me())) {
            observe().receiveMessage.notify(Collections.singletonList(sent));
        } else if (to.equals(me())) {
            observe().receiveMessage.notify(Collections.singletonList(in));
        }
    }

    /** A message to the logged-in account arrives as a received one. */
    private void receive(IMMessage sent) {
        IMMessage in = inbound(sent);
        synchronized (this) {
            conversation(in.getSessionId(), in.getSessionType()).add(in);
        }
        observe().receiveMessage.notify(Collections.singletonList(in));
        touchRecent(in, true);
    }

    /** The sent message as its recipient receives it: in its sender's session, unread. */
    private IMMessage inbound(IMMessage sent) {
        IMMessage in = new IMMessage(sent.getFromAccount(), sent.getSessionType(), sent.getMsgType());
        in.setFromAccount(sent.getFromAccount());
        in.setContent(sent.getContent());
        in.setTime(sent.getTime());
        in.setDirect(MsgDirectionEnum.In);
        in.setStatus(MsgStatusEnum.unread);
        in.setConfig(sent.getConfig());
        in.setRemoteExtension(sent.getRemoteExtension());
        in.setPushContent(sent.getPushContent());
        in.setPushPayload(sent.getPushPayload());
        MsgAttachment attachment = sent.getAttachment();
        if (attachment != null && sent.getMsgType() == MsgTypeEnum.custom && parser != null) {
            attachment = parser.parse(attachment.toJson(true));
        }
        in.setAttachment(attachment);
        in.setAttachStatus(attachment == null ? AttachStatusEnum.def : AttachStatusEnum.transferred);
        return in;
    }

    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        String account = me();
        if (account == null) {
            return InvocationFuture.failure(ResponseCode.RES_EUNKNOWN);
        }
        notification.setFromAccount(account);
        notification.setTime(System.currentTimeMillis());
        // A notification to any other account goes nowhere in this stub, where the SDK sends it to
        // that account.
        if (account.equals(notification.getSessionId())) {
            observe().customNotification.notify(notification);
        }
        return InvocationFuture.success(null);
    }

    /**
     * A custom notification the app backend sends through the IM server's API as from one account
     * (the system account of its notices) to another: the logged-in one receives it, nothing keeps it.
     */
    public void sendCustomNotificationByServer(String from, String to, String content) {
        if (!to.equals(me())) {
            return;
        }
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(from);
        notification.setSessionType(SessionTypeEnum.P2P);
        notification.setFromAccount(from);
        notification.setContent(content);
        notification.setTime(System.currentTimeMillis());
        observe().customNotification.notify(notification);
    }

    public InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message) {
        if (message == null) {
            return InvocationFuture.failure(414);
        }
        // A receipt in any other account's session goes nowhere in this stub, where the SDK sends
        // it to that account.
        if (sessionId != null && sessionId.equals(me())) {
            List<MessageReceipt> receipts = new ArrayList<>();
            receipts.add(new MessageReceipt(sessionId, message.getTime()));
            synchronized (this) {
                for (IMMessage m : conversation(sessionId, SessionTypeEnum.P2P)) {
                    if (m.getDirect() == MsgDirectionEnum.Out && m.getTime() <= message.getTime()) {
                        m.setRemoteRead(true);
                    }
                }
            }
            observe().messageReceipt.notify(receipts);
        }
        return InvocationFuture.success(null);
    }

    public void setChattingAccount(String account, SessionTypeEnum type) {
        chattingAccount = account;
        chattingType = type;
        if (account != null && !MSG_CHATTING_ACCOUNT_ALL.equals(account)) {
            clearUnreadCount(account, type);
        }
    }

    public void clearUnreadCount(String account, SessionTypeEnum type) {
        RecentContact recent;
        synchronized (this) {
            recent = recents.get(key(account, type));
            if (recent == null || recent.getUnreadCount() == 0) {
                return;
            }
            List<IMMessage> list = conversation(account, type);
            recent.update(list.isEmpty() ? null : list.get(list.size() - 1), 0);
        }
        observe().recentContact.notify(Collections.singletonList(recent));
    }

    public void clearServerHistory(String account, SessionTypeEnum type) {
        synchronized (this) {
            conversation(account, type).clear();
        }
    }

    public void deleteChattingHistory(IMMessage message) {
        if (message == null) {
            return;
        }
        synchronized (this) {
            List<IMMessage> list = conversation(message.getSessionId(), message.getSessionType());
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).isTheSame(message)) {
                    list.remove(i);
                }
            }
        }
    }

    public InvocationFuture<Void> downloadAttachment(IMMessage message, boolean thumb) {
        IMMessage stored = find(message.getUuid());
        if (stored == null || stored.getAttachment() == null) {
            return InvocationFuture.failure(ResponseCode.RES_ENONEXIST);
        }
        // The attachment is a file on this machine already: nothing to fetch.
        stored.setAttachStatus(AttachStatusEnum.transferred);
        message.setAttachStatus(AttachStatusEnum.transferred);
        observe().msgStatus.notify(message);
        return InvocationFuture.success(null);
    }

    public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> found = new ArrayList<>();
        if (uuids == null) {
            return found;
        }
        synchronized (this) {
            for (String uuid : uuids) {
                IMMessage message = find(uuid);
                if (message != null) {
                    found.add(message);
                }
            }
        }
        return found;
    }

    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                              int limit, boolean asc) {
        List<IMMessage> result = new ArrayList<>();
        synchronized (this) {
            List<IMMessage> list = conversation(anchor.getSessionId(), anchor.getSessionType());
            long time = anchor.getTime();
            boolean old = direction == QueryDirectionEnum.QUERY_OLD;
            if (old) {
                // An anchor with time 0 means "from the newest".
                for (int i = list.size() - 1; i >= 0 && result.size() < limit; i--) {
                    IMMessage m = list.get(i);
                    if (!m.isTheSame(anchor) && (time == 0 || m.getTime() <= time)) {
                        result.add(m);
                    }
                }
                Collections.reverse(result);
            } else {
                for (IMMessage m : list) {
                    if (result.size() >= limit) {
                        break;
                    }
                    if (!m.isTheSame(anchor) && m.getTime() >= time) {
                        result.add(m);
                    }
                }
            }
        }
        if (!asc) {
            Collections.reverse(result);
        }
        return InvocationFuture.success(result);
    }

    public InvocationFuture<Void> revokeMessage(IMMessage message) {
        if (message == null || find(message.getUuid()) == null) {
            return InvocationFuture.failure(ResponseCode.RES_ENONEXIST);
        }
        if (System.currentTimeMillis() - message.getTime() > 2 * 60 * 1000L) {
            return InvocationFuture.failure(508);
        }
        deleteChattingHistory(message);
        synchronized (this) {
            String copy = delivered.remove(message.getUuid());
            if (copy != null && !message.getSessionId().equals(me())) {
                String owner = message.getSessionId();
                List<IMMessage> theirs = conversation(owner, me(), message.getSessionType());
                theirs.removeIf(m -> m.getUuid().equals(copy));
                RecentContact their = recents.get(key(owner, me(), message.getSessionType()));
                if (their != null) {
                    their.update(theirs.isEmpty() ? null : theirs.get(theirs.size() - 1), Math.max(0, their.getUnreadCount() - 1));
                }
            }
            List<IMMessage> list = conversation(message.getSessionId(), message.getSessionType());
            RecentContact recent = recents.get(key(message.getSessionId(), message.getSessionType()));
            if (recent != null) {
                recent.update(list.isEmpty() ? null : list.get(list.size() - 1), recent.getUnreadCount());
            }
        }
        if (message.getSessionId().equals(me())) {
            observe().revokeMessage.notify(new RevokeMsgNotification(message));
        }
        return InvocationFuture.success(null);
    }

    public void updateIMMessage(IMMessage message) {
        replace(message);
    }

    public void updateIMMessageStatus(IMMessage message) {
        replace(message);
    }

    /** The recent conversations, newest first. */
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> list = new ArrayList<>();
        String mine = me() + "|";
        synchronized (this) {
            for (Map.Entry<String, RecentContact> e : recents.entrySet()) {
                if (e.getKey().startsWith(mine)) {
                    list.add(e.getValue());
                }
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return InvocationFuture.success(list);
    }

    private void replace(IMMessage message) {
        if (message == null) {
            return;
        }
        synchronized (this) {
            List<IMMessage> list = conversation(message.getSessionId(), message.getSessionType());
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isTheSame(message)) {
                    list.set(i, message);
                }
            }
        }
    }

    private void touchRecent(IMMessage message, boolean incoming) {
        touchRecent(me(), message, incoming);
    }

    private void touchRecent(String owner, IMMessage message, boolean incoming) {
        boolean mine = owner != null && owner.equals(me());
        RecentContact recent;
        synchronized (this) {
            String k = key(owner, message.getSessionId(), message.getSessionType());
            recent = recents.get(k);
            if (recent == null) {
                recent = new RecentContact(message.getSessionId(), message.getSessionType());
                recents.put(k, recent);
            }
            boolean chatting = mine && (message.getSessionId().equals(chattingAccount) && message.getSessionType() == chattingType
                    || MSG_CHATTING_ACCOUNT_ALL.equals(chattingAccount));
            boolean countUnread = incoming && !chatting
                    && (message.getConfig() == null || message.getConfig().enableUnreadCount);
            recent.update(message, recent.getUnreadCount() + (countUnread ? 1 : 0));
        }
        if (mine) {
            observe().recentContact.notify(Collections.singletonList(recent));
        }
    }

    private List<IMMessage> conversation(String sessionId, SessionTypeEnum type) {
        return conversation(me(), sessionId, type);
    }

    private List<IMMessage> conversation(String owner, String sessionId, SessionTypeEnum type) {
        String k = key(owner, sessionId, type);
        List<IMMessage> list = conversations.get(k);
        if (list == null) {
            list = new ArrayList<>();
            conversations.put(k, list);
        }
        return list;
    }

    private synchronized IMMessage find(String uuid) {
        String mine = me() + "|";
        for (Map.Entry<String, List<IMMessage>> e : conversations.entrySet()) {
            if (!e.getKey().startsWith(mine)) {
                continue;
            }
            for (IMMessage m : e.getValue()) {
                if (m.getUuid().equals(uuid)) {
                    return m;
                }
            }
        }
        return null;
    }
}
