package com.elnedex.yuebaobao.im.session.module.list;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.elnedex.yuebaobao.chat.message.MessageAdapter;
import com.elnedex.yuebaobao.chat.message.NewMessageTip;
import com.elnedex.yuebaobao.chat.message.RevokeConfirmListener;
import com.elnedex.yuebaobao.im.common.ui.dialog.AlertDialogHelper;
import com.elnedex.yuebaobao.im.session.audio.AudioMessagePlayer;
import com.elnedex.yuebaobao.im.session.module.SessionContext;
import com.elnedex.yuebaobao.net.bean.resp.RespP2PInfo;
import com.elnedex.yuebaobao.nim.common.ui.listview.ListViewUtil;
import com.elnedex.yuebaobao.nim.common.ui.listview.MessageListView;
import com.elnedex.yuebaobao.nim.session.viewholder.MsgViewHolderFactory;
import com.elnedex.yuebaobao.socket.message.DynamicMessage;
import com.elnedex.yuebaobao.ui.listitem.BaseListItem;
import com.elnedex.yuebaobao.ui.listitem.MessageListAdapter;
import com.elnedex.yuebaobao.ui.listitem.ViewTypeProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.ciciyy.cc.R;

/**
 * The message list of one chat: loads the stored history before the anchor message, adds sent and
 * received messages, keeps the view at the newest one and shows a tip for messages arriving while
 * the user reads older ones. Messages picked in select mode carry "isSelect" in their local
 * extension.
 */
public class MessageListPanel {

    /**
     * Page size for history: at most 20 stored messages before the anchor are asked for per query.
     */
    private static final int LOAD_COUNT = 20;

    public SessionContext container;
    private final View rootView;
    private final boolean recordOnly;
    private final boolean remote;
    private IMMessage anchor;

    /**
     * The adapter is built on this list, so every change here is followed by refresh() to reach
     * the view.
     */
    private final List<IMMessage> items = new ArrayList<>();
    private final MessageListView listView;
    private final MessageAdapter adapter;
    /**
     * Shared with the new message tip; onBackPressed and destroy drop every callback still pending
     * on it.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private NewMessageTip newMessageTip;

    /**
     * Menu actions on one message of this panel (e.g. revoke).
     */
    public class MessageMenuHandler {
        /**
         * Lets a menu action such as revoke reach the panel that showed the message.
         */
        public final MessageListPanel panel = MessageListPanel.this;
    }

    /**
     * View types: one per list item class, numbered in the order they are first met.
     */
    private static class TypeProvider implements ViewTypeProvider, MessageListAdapter.ItemClassResolver<IMMessage> {
        /**
         * A view type is the index of its class here. Entries are never removed, so a class keeps
         * its number for this provider's lifetime.
         */
        private final List<Class<? extends BaseListItem>> classes = new ArrayList<>();

        /**
         * getViewType must stay below this count, so no more distinct holder classes than this may
         * be met in one list.
         */
        @Override
        public int getViewTypeCount() {
            // registered attachment holders plus the holders chosen by message kind
            return MsgViewHolderFactory.getViewHolderCount() + 12;
        }

        @Override
        public boolean isFixedItem(int viewType) {
            return false;
        }

        /**
         * Valid only for view types already handed out by getViewType.
         */
        @Override
        public Class<? extends BaseListItem> getItemClass(int viewType) {
            return classes.get(viewType);
        }

        /**
         * A class met for the first time is appended. For example, rows of text, image, text get
         * types 0, 1, 0.
         */
        @Override
        public int getViewType(IMMessage item) {
            Class<? extends BaseListItem> c = MsgViewHolderFactory.getViewHolderClass(item);
            int index = classes.indexOf(c);
            if (index < 0) {
                classes.add(c);
                index = classes.size() - 1;
            }
            return index;
        }
    }

    /**
     * Same as the full constructor with select mode off.
     */
    public MessageListPanel(SessionContext container, View rootView, IMMessage anchor, boolean recordOnly, boolean remote) {
        this(container, rootView, anchor, recordOnly, remote, false);
    }

    /**
     * Wires the adapter to items before the first load. History arrives asynchronously, so the
     * list starts empty.
     */
    public MessageListPanel(SessionContext container, View rootView, IMMessage anchor, boolean recordOnly, boolean remote,
                            boolean selectMode) {
        this.container = container;
        this.rootView = rootView;
        this.anchor = anchor;
        this.recordOnly = recordOnly;
        this.remote = remote;
        this.adapter = new MessageAdapter(container.activity, items, new TypeProvider());
        this.listView = (MessageListView) rootView.findViewById(R.id.messageListView);
        listView.setAdapter(adapter);
        // Row actions: a tap on a failed message's alert, and a long press.
        adapter.setTipView(new MessageAdapter.MessageActionListener() {
            @Override
            public void onMessageItemClick(IMMessage message) {
                // The alert of a failed message was tapped: send it again.
                message.setStatus(MsgStatusEnum.sending);
                NIMClient.getService(MsgService.class).sendMessage(message, true);
                refresh();
            }

            @Override
            public boolean onMessageLongPress(View v, View sourceView, IMMessage message) {
                // Only a sent message of one's own can be revoked; other messages have no menu.
                if (message.getDirect() != MsgDirectionEnum.Out || message.getStatus() != MsgStatusEnum.success) {
                    return false;
                }
                new AlertDialog.Builder(container.activity)
                        .setItems(new String[]{"撤回"}, (d, which) -> AlertDialogHelper.showConfirm(container.activity,
                                "确定撤回这条消息吗?", new RevokeConfirmListener(new MessageMenuHandler(), message)))
                        .show();
                return true;
            }
        });
        // Rows moved to the scrap heap get onRecycle, so a row can let go of what it held before
        // it is reused.
        listView.setRecyclerListener(new AbsListView.RecyclerListener() {
            @Override
            public void onMovedToScrapHeap(View view) {
                if (view.getTag() instanceof BaseListItem) {
                    ((BaseListItem) view.getTag()).onRecycle();
                }
            }
        });
        // Must run after setAdapter: the result callback refreshes this adapter.
        loadHistory();
    }

    /**
     * The start point of the history query. Without an anchor, a blank text message of this
     * session with time 0 is passed.
     */
    private IMMessage queryAnchor() {
        if (anchor != null) {
            return anchor;
        }
        IMMessage empty = new IMMessage(container.sessionId, container.sessionType, MsgTypeEnum.text);
        empty.setTime(0);
        return empty;
    }

    /**
     * Replaces the whole list with the stored history. The session is captured so that a result
     * arriving after reload switched sessions is dropped. A null result leaves the list as it was.
     */
    private void loadHistory() {
        final SessionContext loading = container;
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(queryAnchor(), QueryDirectionEnum.QUERY_OLD, LOAD_COUNT, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        if (loading != container || result == null) {
                            return;
                        }
                        items.clear();
                        items.addAll(result);
                        // The anchor is added last when the result lacks it, so the list ends at
                        // the anchor.
                        if (anchor != null && !containsMessage(anchor)) {
                            items.add(anchor);
                        }
                        adapter.updateLastShown(items, true, true);
                        refresh();
                        scrollToBottom();
                    }
                });
    }

    /**
     * A message with a null session id never matches.
     */
    private boolean isThisSession(IMMessage message) {
        return message != null && message.getSessionType() == container.sessionType
                && message.getSessionId() != null && message.getSessionId().equals(container.sessionId);
    }

    /**
     * Linear scan with the SDK's isTheSame, so a message delivered twice is shown once.
     */
    private boolean containsMessage(IMMessage message) {
        for (IMMessage m : items) {
            if (m.isTheSame(message)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Messages received in any chat; those of this chat are added.
     */
    public void onIncomingMessage(List<IMMessage> messages) {
        boolean atBottom = listView.isAtBottom();
        List<IMMessage> added = new ArrayList<>();
        for (IMMessage m : messages) {
            if (isThisSession(m) && !containsMessage(m)) {
                items.add(m);
                added.add(m);
            }
        }
        if (added.isEmpty()) {
            return;
        }
        adapter.updateLastShown(added, false, true);
        refresh();
        if (atBottom) {
            scrollToBottom();
        } else {
            showNewMessageTip(added.get(added.size() - 1));
        }
    }

    public void addMessages(List<IMMessage> messages) {
        onIncomingMessage(messages);
    }

    /**
     * A message of this chat (sent here or made locally) is shown at the end.
     */
    public void onMessageSent(IMMessage message) {
        if (message == null) {
            return;
        }
        if (!containsMessage(message)) {
            items.add(message);
            List<IMMessage> one = new ArrayList<>();
            one.add(message);
            adapter.updateLastShown(one, false, true);
        }
        refresh();
        scrollToBottom();
    }

    public void addMessage(IMMessage message) {
        onMessageSent(message);
    }

    public void insertMessage(IMMessage message) {
        onMessageSent(message);
    }

    public void removeMessage(IMMessage message, boolean refresh) {
        adapter.removeMessage(message, refresh);
    }

    /**
     * A local card message showing the contact's latest post.
     */
    public IMMessage createDynamicMessage(RespP2PInfo.DynamicMapBean dynamicMap) {
        DynamicMessage attachment = new DynamicMessage();
        attachment.title = dynamicMap.content;
        attachment.image = dynamicMap.coverPicture;
        attachment.dynamicType = dynamicMap.dynamicType;
        attachment.fromId = dynamicMap.userId;
        attachment.dynamicId = dynamicMap.dynamicTime;
        attachment.time = String.valueOf(dynamicMap.dynamicTime);
        IMMessage message = MessageBuilder.createCustomMessage(container.sessionId, container.sessionType, attachment);
        Map<String, Object> local = new HashMap<>();
        local.put("type", "dynamicMessage");
        message.setLocalExtension(local);
        message.setTime(System.currentTimeMillis());
        return message;
    }

    /**
     * The tip is created on first need and then reused.
     */
    private void showNewMessageTip(IMMessage message) {
        if (newMessageTip == null) {
            newMessageTip = new NewMessageTip(container.activity, rootView, listView, uiHandler);
        }
        newMessageTip.showTip(message);
    }

    /**
     * Shows the newest message when the list already is at its end.
     */
    public void showTipsIfNeeded() {
        if (listView.isAtBottom()) {
            scrollToBottom();
        }
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    /**
     * The contact's chat info (quick replies) arrived; rows showing it are redrawn.
     */
    public void onP2PInfoLoaded() {
        refresh();
    }

    public void refreshMessageList() {
        refresh();
    }

    public void update() {
        refresh();
    }

    public void updateAccount(String account) {
        refresh();
    }

    public void updateStatus(String status) {
        refresh();
    }

    public void updateReceipts() {
        refresh();
    }

    public void onReceiptReceived() {
        refresh();
    }

    public void scrollToBottom() {
        ListViewUtil.scrollToBottom(listView);
    }

    /**
     * The messages picked in select mode.
     */
    public List<IMMessage> getSelectedItems() {
        List<IMMessage> selected = new ArrayList<>();
        for (IMMessage m : items) {
            Map<String, Object> local = m.getLocalExtension();
            if (local != null && Boolean.TRUE.equals(local.get("isSelect"))) {
                selected.add(m);
            }
        }
        return selected;
    }

    /**
     * Leaves select mode: no message stays picked.
     */
    public void reset() {
        for (IMMessage m : items) {
            Map<String, Object> local = m.getLocalExtension();
            if (local != null && local.containsKey("isSelect")) {
                local.put("isSelect", false);
                m.setLocalExtension(local);
            }
        }
        refresh();
    }

    public void reload() {
        loadHistory();
    }

    /**
     * Clears and redraws at once, so the old session's rows are gone before the new query returns.
     */
    public void reload(SessionContext container, IMMessage anchor) {
        this.container = container;
        this.anchor = anchor;
        items.clear();
        refresh();
        loadHistory();
    }

    public void setSession(SessionContext container, IMMessage anchor) {
        reload(container, anchor);
    }

    public void resume() {
        refresh();
    }

    public void onResume() {
        resume();
    }

    /**
     * Stops audio playback when the screen pauses.
     */
    public void pause() {
        AudioMessagePlayer.getInstance(container.activity).stop();
    }

    public void onPause() {
        pause();
    }

    /**
     * Back was pressed: audio stops; the list itself does not use the key.
     */
    public boolean onBackPressed() {
        // Drops pending tip callbacks before stopping audio. Returns false so the key still goes
        // to the screen.
        uiHandler.removeCallbacksAndMessages(null);
        AudioMessagePlayer.getInstance(container.activity).stop();
        return false;
    }

    /**
     * Same cleanup as back: pending callbacks are dropped and audio stops.
     */
    public void destroy() {
        uiHandler.removeCallbacksAndMessages(null);
        AudioMessagePlayer.getInstance(container.activity).stop();
    }

    public void onDestroy() {
        destroy();
    }
}
