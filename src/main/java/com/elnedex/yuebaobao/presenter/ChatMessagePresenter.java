/*
 * Keeps one P2P chat session's history in a newest-first cache of IMMessage and turns each message
 * into a SystemMessageEntity for the attached MessageListView. attachView registers an observer
 * for incoming messages, and detachView removes it. loadRecentMessages queries stored history, and
 * mergeMessages dedupes that batch against the cache, re-sorts it and converts it inside an
 * Observable composed with RxSchedulers.applyIoMainSchedulers. Both the history path and the live
 * path send a read receipt for the cache's newest message. fetchChatRoom separately asks the
 * server for a chat room id.
 */
package com.elnedex.yuebaobao.presenter;

import android.text.TextUtils;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.net.GsonUtil;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.presenter.view.MessageListView;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.model.SystemMessageEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespNewUserMsgRoomId;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class ChatMessagePresenter implements AttachablePresenter<MessageListView> {

    /**
     * Null until attachView. The async callbacks check it, but fetchChatRoom dereferences it
     * directly, so a view must be attached first.
     */
    private MessageListView view;
    /**
     * Holds every history message merged so far, sorted newest first; index 0 is the message that
     * read receipts are sent for.
     */
    private List<IMMessage> pendingMessages = new ArrayList<>();
    /**
     * Held in a field so that the instance attachView registers is the same one detachView
     * unregisters.
     */
    private Observer<List<IMMessage>> messageObserver = this::onReceiveMessages;
    /**
     * Used both as the peer account that incoming messages must come from and as the P2P session
     * id.
     */
    private String sessionId;

    public ChatMessagePresenter(String sessionId) {
        this.sessionId = sessionId;
    }

    // newest message first
    private static Comparator<IMMessage> messageTimeComparator = (o1, o2) -> {
        // Mapping the sign, instead of casting the long difference to int, stops large gaps from
        // wrapping into the wrong sign. For example, o1 at 200 and o2 at 100 gives 100, so -1 is
        // returned and o1 sorts first.
        long time = o1.getTime() - o2.getTime();
        return time == 0 ? 0 : (time > 0 ? -1 : 1);
    };

    private void sortMessages(List<IMMessage> list) {
        if (list.size() == 0) {
            return;
        }
        Collections.sort(list, messageTimeComparator);
    }

    /**
     * Merges a fetched history batch into pendingMessages and hands the converted full list to the
     * view. Any error in the pipeline only reaches the view as onLoadComplete.
     */
    private void mergeMessages(final List<IMMessage> fetchedList) {
        Observable.create(new ObservableOnSubscribe<List<SystemMessageEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SystemMessageEntity>> e) throws Exception {
                // drop cached copies of the fetched messages before appending them again
                if (pendingMessages.size() > 0) {
                    for (IMMessage fetched : fetchedList) {
                        for (IMMessage pending : pendingMessages) {
                            if (pending.isTheSame(fetched)) {
                                // Breaking right after the removal matters: going on iterating a
                                // list that was just modified would throw
                                // ConcurrentModificationException. At most one cached copy is
                                // dropped for each fetched message.
                                pendingMessages.remove(pending);
                                break;
                            }
                        }
                    }
                }
                // The fetched batch is sorted, and the whole list is sorted again after addAll so
                // that it is newest first.
                sortMessages(fetchedList);
                pendingMessages.addAll(fetchedList);
                sortMessages(pendingMessages);

                // The whole cache is converted, not just the new batch. Messages without a data
                // map are skipped, so the entity list can be shorter than pendingMessages.
                ArrayList<SystemMessageEntity> msgList = new ArrayList<>(pendingMessages.size());
                for (IMMessage m : pendingMessages) {
                    convertMessage(msgList, m);
                }
                e.onNext(msgList);
                e.onComplete();
            }
        }).compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(list -> {
                    if (pendingMessages.size() > 0) {
                        // After the sort, index 0 is the newest message.
                        sendReadReceipt(pendingMessages.get(0));
                    }
                    if (view != null) {
                        // The view gets the converted full history together with the raw fetched
                        // batch.
                        view.showSystemMessages(list, fetchedList);
                    }
                }, throwable -> {
                    if (view != null) {
                        view.onLoadComplete();
                    }
                });
    }

    /**
     * Asks the server for a chat room id. A null response, or an empty configChatRoomId or
     * roomType, shows a toast instead of calling showRoomId. Every outcome hides the loading
     * indicator.
     */
    public void fetchChatRoom() {
        view.showLoading();
        ChatRoomApi.getNewUserMsgRoomId().subscribe(new ResultSubscriber<RespNewUserMsgRoomId>() {
            @Override
            public void onSuccess(RespNewUserMsgRoomId respChatRoomId) {
                view.hideLoading();
                if (respChatRoomId == null || TextUtils.isEmpty(respChatRoomId.configChatRoomId) || TextUtils.isEmpty(respChatRoomId.roomType)) {
                    ToastUtils.showText('当' + "前聊天室暂未开启~");
                } else {
                    view.showRoomId(respChatRoomId);
                }
            }

            @Override
            public void onApiError(int code, String msg, Object data) {
                ToastUtils.showText(msg);
                view.hideLoading();
            }

            @Override
            public void onNetError(String e) {
                ToastUtils.showResource(R.string.net_error);
                view.hideLoading();
            }
        });
    }

    public void attachView(MessageListView view) {
        this.view = view;
        // Starts observing incoming messages as soon as a view is set; detachView is the matching
        // call that unregisters.
        setMessageObserving(true);
    }

    /**
     * Sends a receipt for m in this session; a null message is ignored.
     */
    private void sendReadReceipt(IMMessage m) {
        if (m == null) {
            return;
        }
        NIMClient.getService(MsgService.class).sendMessageReceipt(sessionId, m);
    }

    public void loadRecentMessages() {
        // Anchored at an empty message with time 0 for this session, and reads up to 100 older
        // messages. A null list is ignored.
        NIMClient.getService(MsgService.class).queryMessageListEx(createEmptyMessage(), QueryDirectionEnum.QUERY_OLD, 100, true)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> imMessages) {
                        if (imMessages != null) {
                            mergeMessages(imMessages);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        if (view != null) {
                            view.onLoadComplete();
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        if (view != null) {
                            view.onLoadComplete();
                        }
                    }
                });
        // Runs as soon as the query is queued, not after it returns, so the unread count is
        // cleared even when loading fails.
        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, SessionTypeEnum.P2P);
    }

    private IMMessage createEmptyMessage() {
        return MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.P2P, 0);
    }

    public void detachView() {
        setMessageObserving(false);
    }

    /**
     * Only messages whose remote extension holds a Map under "data" are converted. The timestamp
     * and msgId are taken from the IM message before handleData runs, and the entity is then
     * appended to msgList.
     */
    private void convertMessage(List<SystemMessageEntity> msgList, IMMessage msg) {
        Map<String, Object> ext = msg.getRemoteExtension();
        if (ext != null) {
            Object map = ext.get("data");
            if (map instanceof Map) {
                SystemMessageEntity entity = GsonUtil.mapToObject((Map<String, Object>) map, SystemMessageEntity.class);
                entity.timestamp = msg.getTime();
                entity.msgId = msg.getUuid();
                entity.handleData();
                msgList.add(entity);
            }
        }
    }

    /**
     * Handles live messages from the observer. It keeps those sent by the peer account that also
     * belong to this P2P session, converts them, and shows them when at least one converts. These
     * messages are not added to pendingMessages, so the receipt below targets the newest message
     * from the last history merge.
     */
    public void onReceiveMessages(List<IMMessage> messages) {
        List<IMMessage> list = new ArrayList<>();
        for (IMMessage msg : messages) {
            if (TextUtils.equals(sessionId, msg.getFromAccount())) {
                list.add(msg);
            }
        }

        ArrayList<SystemMessageEntity> msgList = new ArrayList<>();
        for (IMMessage message : list) {
            if (!isCurrentSession(message)) {
                continue;
            }
            convertMessage(msgList, message);
        }
        if (!CollectionUtils.isNullOrEmpty(msgList) && view != null) {
            view.showMessages(msgList, list);
        }
        if (pendingMessages.size() > 0) {
            sendReadReceipt(pendingMessages.get(0));
        }
    }

    public boolean isCurrentSession(IMMessage message) {
        // A message with a null session id yields false instead of throwing.
        return message.getSessionType() == SessionTypeEnum.P2P && message.getSessionId() != null && message.getSessionId().equals(sessionId);
    }

    private void setMessageObserving(boolean observing) {
        // true registers messageObserver with the SDK, and false unregisters it.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, observing);
    }
}
