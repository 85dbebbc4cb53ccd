package com.elnedex.yuebaobao.im.msg.unread;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the total of unread private messages (the message tab badge): it reads the recent chats
 * when the first listener comes and follows their changes while any listener is there.
 */
public class BadgeManager {

    public interface UnreadListener {
        void onUnreadCountChanged(UnreadCount count);
    }

    private static final BadgeManager INSTANCE = new BadgeManager();

    private final List<UnreadListener> listeners = new ArrayList<>();
    private final Map<String, Integer> unreadByContact = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int total;

    private final Observer<List<RecentContact>> recentObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> contacts) {
            update(contacts, false);
        }
    };

    public static BadgeManager getInstance() {
        return INSTANCE;
    }

    public void addListener(UnreadListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (listeners.size() == 1) {
            NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
            NIMClient.getService(MsgService.class).queryRecentContacts()
                    .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                        @Override
                        public void onResult(int code, List<RecentContact> result, Throwable exception) {
                            if (result != null) {
                                update(result, true);
                            }
                        }
                    });
        } else {
            listener.onUnreadCountChanged(new UnreadCount(total));
        }
    }

    public void removeListener(UnreadListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        }
    }

    /**
     * The unread counts of these chats; with all, chats not listed have none.
     */
    private void update(final List<RecentContact> contacts, final boolean all) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (all) {
                    unreadByContact.clear();
                }
                for (RecentContact c : contacts) {
                    unreadByContact.put(c.getSessionType() + ":" + c.getContactId(), c.getUnreadCount());
                }
                int sum = 0;
                for (int n : unreadByContact.values()) {
                    sum += n;
                }
                total = sum;
                UnreadCount count = new UnreadCount(sum);
                for (UnreadListener l : new ArrayList<>(listeners)) {
                    l.onUnreadCountChanged(count);
                }
            }
        });
    }
}
