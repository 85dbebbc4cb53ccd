package com.elnedex.yuebaobao.util.floatwindow;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/**
 * The app's floating window; dispose takes it off the screen.
 */
public class FloatWindowHelper {

    /**
     * One per process, made on the first getInstance under the class lock.
     */
    private static FloatWindowHelper instance;

    private final WindowManager windowManager;
    private View floatView;

    private FloatWindowHelper(Context context) {
        // The application context is used, so the singleton does not hold the caller's context.
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public static synchronized FloatWindowHelper getInstance(Context context) {
        if (instance == null) {
            instance = new FloatWindowHelper(context);
        }
        return instance;
    }

    public void dispose() {
        // WindowManager.removeView throws for a view that is not attached, so this is checked
        // first. floatView is cleared either way.
        if (floatView != null && floatView.isAttachedToWindow()) {
            windowManager.removeView(floatView);
        }
        floatView = null;
    }
}
