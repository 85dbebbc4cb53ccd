package com.elnedex.yuebaobao.util;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.elnedex.yuebaobao.ui.view.ResizeLayout;

/**
 * Detects the soft keyboard from layout changes and pads the layout bottom by its height.
 */
public class SoftKeyboardHelper {
    /**
     * On API below 19 this same listener is handed to ResizeLayout in attach, so it should be set
     * before attach.
     */
    private ResizeLayout.OnResizeListener resizeListener;
    private boolean adjustPadding = true;
    // -1: not known yet, 1: keyboard shown, 2: keyboard hidden
    private int keyboardState = -1;
    /**
     * Set only by the constructor; after that, onGlobalLayout never reads the navigation bar sizes
     * again.
     */
    private boolean navBarMeasured = false;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // With no layout to pad, the pass only tries to unregister itself and ends.
            if (resizeLayout == null) {
                detach();
                return;
            }
            Rect rect = new Rect();
            // The visible frame's bottom rises when the keyboard covers part of the window.
            decorView.getWindowVisibleDisplayFrame(rect);
            Point point = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(point);
            int displayHeight = point.y;
            // Screen height minus the bottom of the visible frame; for example 1920 - 1100 gives
            // 820 pixels of keyboard.
            int keyboardHeight = displayHeight - rect.bottom;
            // This is rechecked on every pass. When it turns false, realScreenHeight and
            // navigationBarHeight keep their last values but are not used.
            hasNavigationBar = DensityUtils.hasNavigationBar(activity);
            // Navigation bar sizes are read here only when the constructor did not already read
            // them.
            if (hasNavigationBar && !navBarMeasured) {
                realScreenHeight = DensityUtils.getRealScreenSize(activity).y;
                navigationBarHeight = DensityUtils.getNavigationBarHeight(activity);
            }
            // When the default display height equals the real screen height, the bar is inside the
            // difference and is subtracted so it is not taken as keyboard.
            if (hasNavigationBar && realScreenHeight == displayHeight) {
                keyboardHeight -= navigationBarHeight;
            }
            // Only a state change fires a callback, so repeated layout passes with the keyboard
            // still shown or hidden do nothing.
            if (keyboardHeight > 0) {
                if (keyboardState == -1 || keyboardState == 2) {
                    onKeyboardShown(keyboardHeight);
                }
            } else if (keyboardState == 1) {
                onKeyboardHidden();
            }
        }
    };
    private Activity activity;
    private View decorView;
    private ResizeLayout resizeLayout;
    private boolean hasNavigationBar;
    private int realScreenHeight;
    private int navigationBarHeight;

    /**
     * Reads the navigation bar sizes once. Later passes read them only if no bar was found here.
     */
    public SoftKeyboardHelper(Activity activity, ResizeLayout resizeLayout) {
        this.activity = activity;
        decorView = activity.getWindow().getDecorView();
        this.resizeLayout = resizeLayout;
        hasNavigationBar = DensityUtils.hasNavigationBar(this.activity);
        if (hasNavigationBar) {
            navBarMeasured = true;
            realScreenHeight = DensityUtils.getRealScreenSize(activity).y;
            navigationBarHeight = DensityUtils.getNavigationBarHeight(activity);
        }
    }

    /**
     * With adjustPadding on, the listener is told only when padding was actually cleared; with it
     * off, it is told on every hide.
     */
    private boolean onKeyboardHidden() {
        // The state is set before the padding check, so a later pass with the keyboard shown again
        // still reaches onKeyboardShown.
        keyboardState = 2;
        ResizeLayout layout = this.resizeLayout;
        // Padding is cleared only when there is some, so a bottom already at zero makes no
        // listener call.
        if (layout != null && layout.getPaddingBottom() != 0 && adjustPadding) {
            this.resizeLayout.setPadding(0, 0, 0, 0);
            ResizeLayout.OnResizeListener listener = this.resizeListener;
            if (listener != null) {
                return listener.onResize(false);
            }
        } else if (!adjustPadding) {
            ResizeLayout.OnResizeListener listener = this.resizeListener;
            if (listener != null) {
                return listener.onResize(false);
            }
        }
        return false;
    }

    public void attach() {
        Activity current = activity;
        if (current != null && decorView != null) {
            // Applied both on attach and detach.
            current.getWindow().setSoftInputMode(18);
            // From API 19 the global layout listener is used; older versions rely on
            // ResizeLayout's own resize callback.
            if (Build.VERSION.SDK_INT >= 19) {
                // This listens on the decor view's tree, so every layout pass of the window runs
                // the check, not only passes of resizeLayout.
                decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            } else {
                resizeLayout.setOnResizeListener(resizeListener);
            }
        }
    }

    /**
     * Does not remove the layout listener; call detach first, since it needs activity and
     * decorView still set.
     */
    public void release() {
        activity = null;
        decorView = null;
        resizeLayout = null;
        resizeListener = null;
    }

    public void setResizeListener(ResizeLayout.OnResizeListener resizeListener) {
        this.resizeListener = resizeListener;
    }

    public void setAdjustPadding(boolean adjustPadding) {
        this.adjustPadding = adjustPadding;
    }

    public void detach() {
        Activity current = activity;
        if (current != null && decorView != null) {
            Window window = current.getWindow();
            if (window == null) {
                return;
            }
            window.setSoftInputMode(18);
            if (Build.VERSION.SDK_INT >= 19) {
                // Removal needs the same instance that attach added; layoutListener is never
                // reassigned.
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            } else {
                resizeLayout.setOnResizeListener(null);
            }
        }
    }

    /**
     * Nothing happens when the padding already equals keyboardHeight, so the listener is not told
     * twice for the same height.
     */
    private void onKeyboardShown(int keyboardHeight) {
        // The state is set even when nothing else changes here, so a later hide is still noticed.
        keyboardState = 1;
        ResizeLayout layout = this.resizeLayout;
        if (layout != null && layout.getPaddingBottom() != keyboardHeight) {
            if (adjustPadding) {
                // With adjustPadding off the layout keeps its padding, but the listener is still
                // told.
                this.resizeLayout.setPadding(0, 0, 0, keyboardHeight);
            }
            ResizeLayout.OnResizeListener listener = this.resizeListener;
            if (listener != null) {
                listener.onResize(true);
            }
        }
    }
}
