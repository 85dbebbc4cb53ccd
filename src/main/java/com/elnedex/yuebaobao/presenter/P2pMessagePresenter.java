/*
 * Shows the system messages of one peer-to-peer IM session. Stored history is queried through
 * MsgService, and live messages arrive through a receive observer. Each message becomes a
 * SystemMessageEntity, built from the "data" map of its remote extension, before it reaches the
 * SystemMessageView. setSessionId must come first, since queries, receipts and the session filter
 * all use it; attachView then registers the observer and stopObserve unregisters it. History
 * results build up in the messages list, while live messages go to the view without being stored.
 */
package com.elnedex.yuebaobao.presenter;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.elnedex.yuebaobao.net.GsonUtil;
import com.elnedex.yuebaobao.model.SystemMessageEntity;
import com.elnedex.yuebaobao.presenter.view.SystemMessageView;
import com.elnedex.yuebaobao.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class P2pMessagePresenter implements AttachablePresenter<SystemMessageView> {

    /**
     * Orders newest first: times 100 and 200 give a difference of -100, so 1 is returned and the
     * message at 100 sorts after the one at 200.
     */
    private static Comparator<IMMessage> timeDescComparator = new Comparator<IMMessage>() {
        @Override
        public int compare(IMMessage o1, IMMessage o2) {
            long time = o1.getTime() - o2.getTime();
            return time == 0 ? 0
                    : (time > 0 ? -1 : 1);
        }
    };


    private String sessionId;
    private SystemMessageView view;
    private List<IMMessage> messages = new ArrayList<>();

    public P2pMessagePresenter() {
    }

    private IMMessage createAnchorMessage() {
        // An empty message for the session, with time 0, serves as the query anchor.
        IMMessage anchorMessage = MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.P2P, 0);
        return anchorMessage;
    }

    private void queryOldMessages() {
        // Asks for up to 100 messages in the older direction from the anchor.
        NIMClient.getService(MsgService.class).queryMessageListEx(createAnchorMessage(),
                QueryDirectionEnum.QUERY_OLD, 100, true)
                .setCallback(queryCallback);
    }

    private RequestCallback<List<IMMessage>> queryCallback = new RequestCallbackWrapper<List<IMMessage>>() {
        @Override
        public void onResult(int code, List<IMMessage> messages, Throwable exception) {
            // A null list leaves the view and the unread count untouched; otherwise the session's
            // unread count is cleared before the results are merged.
            if (messages != null) {
                NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, SessionTypeEnum.P2P);
                handleHistoryResult(messages);
            }
        }
    };

    public void stopObserve() {
        observeMessages(false);
    }

    private void handleHistoryResult(List<IMMessage> messages) {
        // Each incoming message removes the first stored message that isTheSame as it, so a
        // repeated query does not show duplicates.
        if (this.messages.size() > 0) {
            for (IMMessage message : messages) {
                for (IMMessage message2 : this.messages) {
                    if (message2.isTheSame(message)) {
                        this.messages.remove(message2);
                        break;
                    }
                }
            }
        }

        // 加入新消息
        sortMessages(messages);
        // Only the new batch is sorted newest first before it is appended; the stored list as a
        // whole is not sorted again.
        this.messages.addAll(messages);
        ArrayList<SystemMessageEntity> addedListItems = new ArrayList<>(this.messages.size());
        // Every stored message is converted again, so the view receives the whole stored list, not
        // just this batch.
        for (IMMessage message : this.messages) {
            addSystemMessage(addedListItems, message);
        }

        if (this.messages.size() > 0) {
            sendReceipt(this.messages.get(0));
        }

        view.showResult(addedListItems);
    }

    private void sortMessages(List<IMMessage> messages) {
        if (messages.size() == 0) {
            return;
        }
        Collections.sort(messages, timeDescComparator);

    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void attachView(SystemMessageView view) {
        this.view = view;
        observeMessages(true);

    }

    public void loadHistory() {
        queryOldMessages();
    }

    private Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            handleNewMessages(messages);
        }
    };

    public void handleNewMessages(List<IMMessage> messages) {

        ArrayList<SystemMessageEntity> addedListItems = new ArrayList<>();

        for (IMMessage message : messages) {
            // Messages from other sessions or session types are skipped; matching ones are
            // converted but never added to the stored list.
            if (!belongsToSession(message)) {
                continue;
            }
            addSystemMessage(addedListItems, message);
        }

        // The view is called only when at least one message produced an entity.
        if (!CollectionUtils.isNullOrEmpty(addedListItems)) {
            view.showResult(addedListItems);
        }
    }

    public boolean belongsToSession(IMMessage message) {
        return message.getSessionType() == SessionTypeEnum.P2P
                && message.getSessionId() != null
                && message.getSessionId().equals(sessionId);
    }

    private void sendReceipt(IMMessage message) {
        if (message != null)
            NIMClient.getService(MsgService.class).sendMessageReceipt(sessionId, message);
    }

    private void addSystemMessage(List<SystemMessageEntity> systemMessages, IMMessage message) {
        Map<String, Object> data = message.getRemoteExtension();
        // A message with no remote extension, or whose "data" value is not a Map, produces no
        // entity and is skipped.
        if (data != null) {
            Object object = data.get("data");
            if (object instanceof Map) {
                SystemMessageEntity systemMessage = GsonUtil.mapToObject((Map) object, SystemMessageEntity.class);
                systemMessage.timestamp = message.getTime();
                systemMessage.msgId = message.getUuid();
                systemMessages.add(systemMessage);
            }
        }
    }

    private void observeMessages(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, register);
    }
}
