package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.Activity;

/**
 * Gives the activity now on top, for helpers that need one (sharing, dialogs).
 */
public final class ActivityHolder {

    private static final ActivityHolder INSTANCE = new ActivityHolder();

    private ActivityHolder() {
    }

    public static ActivityHolder getInstance() {
        return INSTANCE;
    }

    /**
     * Null when no tracked activity is alive and unfinished, and always null before
     * ActivityTracker is attached.
     */
    public Activity getActivity() {
        return ActivityTracker.getInstance().getTopActivity();
    }
}
