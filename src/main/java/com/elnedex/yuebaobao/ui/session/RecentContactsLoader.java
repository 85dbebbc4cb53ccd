package com.elnedex.yuebaobao.ui.session;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Keeps a list of the recent chats, newest first, filled from the IM service and updated as chats
 * change, and redraws the adapter showing it.
 */
public class RecentContactsLoader {

    public interface Listener {
        void onRecentContactsChanged(List<RecentContact> contacts);
    }

    private final List<RecentContact> items = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecyclerView.Adapter<?> adapter;
    private Listener listener;

    private final Observer<List<RecentContact>> observer = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(final List<RecentContact> changed) {
            // Posting to the main looper means merge, and with it every change to items and the
            // adapter, always runs on the main thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    merge(changed);
                }
            });
        }
    };

    public List<RecentContact> getItems() {
        return items;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Reads the chats and follows their changes until {@link #stop()}.
     */
    public void start() {
        // stop() unregisters this same observer object, so it must stay this field.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(observer, true);
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> result, Throwable exception) {
                        // The query result replaces the whole list. A null result leaves it empty,
                        // whatever the code.
                        items.clear();
                        if (result != null) {
                            for (RecentContact c : result) {
                                if (listed(c)) {
                                    items.add(c);
                                }
                            }
                        }
                        changed();
                    }
                });
    }

    public void stop() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(observer, false);
        // Drops merges still queued, so none runs after stop.
        handler.removeCallbacksAndMessages(null);
    }

    private void merge(List<RecentContact> changed) {
        for (RecentContact c : changed) {
            // Walks backwards so that removing at i skips no entry. Every copy with the same
            // contact id and session type goes, and the new one replaces them.
            for (int i = items.size() - 1; i >= 0; i--) {
                RecentContact old = items.get(i);
                if (old.getContactId().equals(c.getContactId()) && old.getSessionType() == c.getSessionType()) {
                    items.remove(i);
                }
            }
            // The chat is removed first and added back only if listed, so a hidden account never
            // shows.
            if (listed(c)) {
                items.add(c);
            }
        }
        changed();
    }

    /** The system and official accounts' notices are read under 系统消息 and 官方通告, not as chats. */
    private static boolean listed(RecentContact c) {
        return !"99999999".equals(c.getContactId()) && !"77777777".equals(c.getContactId());
    }

    private void changed() {
        // Sorted newest first on every change. Long.compare avoids the overflow that subtracting
        // times could give.
        Collections.sort(items, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (listener != null) {
            // The listener gets the live list, not a copy, and it changes on the next update.
            listener.onRecentContactsChanged(items);
        }
    }
}
