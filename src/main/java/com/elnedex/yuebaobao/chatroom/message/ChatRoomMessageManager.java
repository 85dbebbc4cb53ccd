/*
 * Keeps one process-wide map from chat room session ids to listeners and fans incoming SDK message
 * batches out to them. register and unregister tie the SDK subscription to whether that map is
 * empty: the first register subscribes the shared messageDispatcher, and emptying the map
 * unsubscribes it. For each message in a batch, the dispatcher looks up the listener by the
 * message's session id and forwards the message to it. The constructor also builds status and
 * kick-out observers that route events by room id through two further maps.
 */
package com.elnedex.yuebaobao.chatroom.message;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.LogHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRoomMessageManager {

    /**
     * Created eagerly when the class loads, so every caller shares this one registry and its
     * single SDK subscription.
     */
    private static ChatRoomMessageManager INSTANCE = new ChatRoomMessageManager();

    /**
     * Holds one listener per session id; putting an id that is already present replaces the
     * earlier listener.
     */
    private Map<String, ChatRoomMessageListener> sessionListeners;

    public static ChatRoomMessageManager getInstance() {
        return INSTANCE;
    }

    private ChatRoomMessageManager() {
        sessionListeners = new HashMap<>();

        // these observers are created but never registered
        new Observer<ChatRoomStatusChangeData>() {
            @Override
            public void onEvent(ChatRoomStatusChangeData chatRoomStatusChangeData) {
                // Routes the status change to the observer stored under its roomId; events for
                // rooms with no entry are dropped.
                if (chatRoomStatusChangeData != null) {
                    String sessionId = chatRoomStatusChangeData.roomId;
                    Observer<ChatRoomStatusChangeData> listener = roomStatusObservers.get(sessionId);
                    if (listener != null) {
                        listener.onEvent(chatRoomStatusChangeData);
                    }
                }
            }
        };

        new Observer<ChatRoomKickOutEvent>() {
            @Override
            public void onEvent(ChatRoomKickOutEvent kickOutEvent) {
                // Same routing as the status observer, keyed by the kick-out event's room id.
                if (kickOutEvent != null) {
                    String sessionId = kickOutEvent.getRoomId();
                    Observer<ChatRoomKickOutEvent> listener = kickOutObservers.get(sessionId);
                    if (listener != null) {
                        listener.onEvent(kickOutEvent);
                    }
                }
            }
        };
    }

    /**
     * 消息接收观察者
     */
    private ChatRoomMessageListener messageDispatcher = new ChatRoomMessageListener() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            // Batches from the SDK are passed with isOfflineMessage false, so onMessagesStart and
            // onMessagesEnd are skipped for them.
            dispatch(messages, false);
        }

        public void dispatch(List<ChatRoomMessage> messages, boolean isOfflineMessage) {
            // A null or empty batch returns before any listener is looked up or called.
            if (CollectionUtils.isNullOrEmpty(messages)) {
                return;
            }

            // Declared outside the loop so that, after the loop, it holds the lookup result for
            // the last non-null message, which is the listener that receives onMessagesEnd.
            ChatRoomMessageListener listener = null;
            for (int i = 0; i < messages.size(); i++) {
                ChatRoomMessage message = messages.get(i);

                if (message != null) {
                    String sessionId = message.getSessionId();
                    listener = sessionListeners.get(sessionId);

                    if (listener != null) {
                        // 提示所有观察者，哪条消息到达
                        if (i == 0 && isOfflineMessage) {
                            listener.onMessagesStart();
                        }

                        listener.onMessage(message, isOfflineMessage);
                    }
                }
            }

            // Only the last non-null message's listener gets the end call. For example, with
            // [room1 message, room2 message] and room2 unregistered, listener is null after the
            // loop and room1's listener never sees onMessagesEnd.
            if (isOfflineMessage && listener != null) {
                listener.onMessagesEnd();
            }
        }
    };

    /**
     * 注册/注销网易云信SDK中的IM消息接收观察者
     *
     * @param sessionId
     */
    public void unregister(String sessionId) {
        // Logs at error level under the tag "square" on every call.
        LogHelper.logErrorWithTag("square", "unRegisterMsg");
        sessionListeners.remove(sessionId);

        // Unsubscribes once no session is left; this also runs when an unknown id is removed from
        // an already empty map.
        if (sessionListeners.size() == 0) {
            setMessageObserving(false);
        }
    }

    public void register(String sessionId, ChatRoomMessageListener listener) {
        LogHelper.logErrorWithTag("square", "registerMsg");

        // The size check runs before the put, so the dispatcher is subscribed only on the first
        // registration; registering the same id again replaces the listener without subscribing a
        // second time.
        if (sessionListeners.size() == 0) {
            setMessageObserving(true);
        }

        sessionListeners.put(sessionId, listener);
    }

    private void setMessageObserving(boolean register) {
        // Passes the same messageDispatcher instance for both subscribing and unsubscribing, so
        // the SDK can match the unsubscribe to the earlier subscribe.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(messageDispatcher, register);
    }

    /**
     * 状态观察者
     */
    private Map<String, Observer<ChatRoomStatusChangeData>> roomStatusObservers = new HashMap<>();

    /**
     * 踢出聊天室观察者
     */
    private Map<String, Observer<ChatRoomKickOutEvent>> kickOutObservers = new HashMap<>();
}
