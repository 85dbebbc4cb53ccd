package com.elnedex.yuebaobao.ui.view.floatingview;

import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps the one floating view shown over the screens (the minimised room), so any screen can take
 * it away.
 */
public final class FloatingViewManager {

    /**
     * A single instance is created up front, so every screen reaches the same floating view.
     */
    private static final FloatingViewManager INSTANCE = new FloatingViewManager();

    private View floatingView;

    private FloatingViewManager() {
    }

    public static FloatingViewManager getInstance() {
        return INSTANCE;
    }

    /** Removes the floating view from the screen, if one is shown. */
    public void hide() {
        if (floatingView != null && floatingView.getParent() instanceof ViewGroup) {
            ((ViewGroup) floatingView.getParent()).removeView(floatingView);
        }
        // The reference is cleared even when the view had no parent.
        floatingView = null;
    }
}
