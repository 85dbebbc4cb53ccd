/*
 * Keeps a list of session-name listeners guarded by the hub's own lock. notifyListeners posts to a
 * Handler on the main looper, so listeners always run on the main thread, whichever thread calls
 * notify. Each delivery copies the list under the lock, so adding or removing a listener while
 * notices are sent won't disturb the loop.
 */
package com.elnedex.yuebaobao.session.name;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class StateObserverHub {

    public interface StateListener {
        void onSessionNamesChanged(List<String> accounts);
    }

    private List<StateListener> listeners = new ArrayList<>();
    private Handler handler;

    public StateObserverHub(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    public synchronized void removeListener(StateListener listener) {
        if (listener == null) {
            return;
        }

        // Removes one occurrence; addListener accepts duplicates, so a listener added twice needs
        // two removals.
        listeners.remove(listener);
    }

    public synchronized void addListener(StateListener listener) {
        if (listener == null) {
            return;
        }
        listeners.add(listener);
    }

    // 通知刷新
    public synchronized void notifyListeners(final List<String> accounts) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                List<StateListener> snapshot;
                synchronized (StateObserverHub.this) {
                    // The copy is taken when the posted task runs, not when notifyListeners is
                    // called, so a listener added in between still gets this notice.
                    snapshot = new ArrayList<>(listeners);
                }
                for (StateListener listener : snapshot) {
                    listener.onSessionNamesChanged(accounts);
                }
            }
        });
    }
}
