package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Follows the app's activities through their lifecycle once attached to the application, so the
 * one on top (the last resumed, else the last created and not yet destroyed) can be had anywhere.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    /**
     * Weak references, so a tracked activity can still be collected. Kept in creation order with
     * the newest last, which is why the search below runs from the end.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private WeakReference<Activity> resumed;
    private boolean attached;

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    /** Starts following the activities of this application; later calls do nothing. */
    public synchronized void attach(Application application) {
        if (!attached) {
            attached = true;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * A last-resumed activity that is finishing is skipped. The search then falls back to the
     * newest live, unfinished activity in the list. Null when there is none.
     */
    public synchronized Activity getTopActivity() {
        Activity activity = resumed == null ? null : resumed.get();
        if (activity != null && !activity.isFinishing()) {
            return activity;
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a != null && !a.isFinishing()) {
                return a;
            }
        }
        return null;
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        resumed = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            // This also drops entries whose activity was already collected, so dead references do
            // not pile up.
            if (a == null || a == activity) {
                it.remove();
            }
        }
        // Clearing this keeps a destroyed activity from being returned as the resumed one.
        if (resumed != null && resumed.get() == activity) {
            resumed = null;
        }
    }
}
