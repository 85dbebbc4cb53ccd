package com.elnedex.yuebaobao.im;

import java.lang.ref.WeakReference;

/**
 * Shared state between pop-up dialogs of this process: whether a first-recharge dialog is up, the
 * gift reminder state of the newcomer red packet rain (-1 none, 0 gift just won, 1 seen by the
 * prop list), the newcomer award countdown already elapsed, and which gift dialog is open.
 */
public class DialogStateManager {

    private static final DialogStateManager INSTANCE = new DialogStateManager();

    /**
     * Volatile so that a write on one thread is seen by reads on another; no lock is taken around
     * them.
     */
    private static volatile boolean dialogShowing;
    /**
     * Starts at -1, meaning no gift reminder, until setState is called.
     */
    private static volatile int state = -1;
    private static volatile long newcomerAwardCountdown;

    /**
     * Weak, so an open dialog that is never cleared can still be collected; isActive then returns
     * false for it.
     */
    private WeakReference<Object> activeDialog;

    public static DialogStateManager getInstance() {
        return INSTANCE;
    }

    public static boolean isDialogShowing() {
        return dialogShowing;
    }

    public static void setDialogShowing(boolean showing) {
        dialogShowing = showing;
    }

    public static int getState() {
        return state;
    }

    public static void setState(int value) {
        state = value;
    }

    public static long getNewcomerAwardCountdown() {
        return newcomerAwardCountdown;
    }

    public static void setNewcomerAwardCountdown(long elapsed) {
        newcomerAwardCountdown = elapsed;
    }

    /**
     * Marks the dialog as the open one, or clears it when it is the open one and active is false.
     */
    public synchronized void setActive(Object dialog, boolean active) {
        if (active) {
            activeDialog = new WeakReference<>(dialog);
        } else if (activeDialog != null && activeDialog.get() == dialog) {
            activeDialog = null;
        }
    }

    public synchronized boolean isActive(Object dialog) {
        return activeDialog != null && activeDialog.get() == dialog;
    }
}
