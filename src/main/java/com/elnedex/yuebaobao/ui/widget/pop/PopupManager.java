/*
 * A quick-reply tip popup, shown above an anchor view at most once per user. The static
 * companion's show builds a fresh popup, keeps it in a static field and displays it, and dismiss
 * closes it and clears the field. A shared-preferences flag keyed by the tag plus the current user
 * id enforces the once-only rule: show returns early when the flag is true, and this class's
 * showAsDropDown override writes it. Tapping the popup's root layout closes it.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.common.account.UserAccountProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 立即回复提示PopupWindow
 */
public final class PopupManager extends DropDownPopup {

    /**
     * The only instance of the manager; its constructor is private, so no code outside this file
     * can create another.
     */
    public static final FastReplyPopManager companion = new FastReplyPopManager();

    public PopupManager(@NotNull Context context) {
        super(View.inflate(context, R.layout.pop_fast_reply, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout rootview = getContentView().findViewById(R.id.rootview);
        rootview.setOnClickListener(v -> dismiss());
    }

    public static final class FastReplyPopManager {
        @NotNull
        private static String TAG = "FastReplyPop";
        @Nullable
        private static PopupManager instance;

        private FastReplyPopManager() {
        }

        public final void setInstance(@Nullable PopupManager popupManager) {
            instance = popupManager;
        }

        @NotNull
        public final String getTag() {
            return TAG;
        }

        @Nullable
        public final PopupManager getInstance() {
            return instance;
        }

        public final void show(@NotNull Context context, @NotNull View view) {
            // shown only once per user
            if (AppPrefs.getBoolean(TAG + UserAccountProvider.instance().getUserId(), false)) {
                return;
            }
            // Each call that passes the check builds a new popup and overwrites whatever popup was
            // stored before.
            instance = new PopupManager(context);
            PopupManager popupManager = getInstance();
            if (popupManager != null) {
                popupManager.setOutsideTouchable(true);
            }
            PopupManager popupManager2 = getInstance();
            if (popupManager2 != null) {
                popupManager2.setTouchable(true);
            }
            DropDownPopup popupManager3 = getInstance();
            if (popupManager3 != null) {
                popupManager3.showAboveCentered(view, 0);
            }
        }

        /**
         * Closes the stored popup, if there is one, and clears the reference. Afterwards
         * getInstance returns null and a second call does nothing.
         */
        public final void dismiss() {
            PopupWindow popupWindow = getInstance();
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            instance = null;
        }
    }

    /**
     * The superclass shows the window first. Then the tip is marked as seen for the current user,
     * under the same key that show checks.
     */
    @Override
    public void showAsDropDown(@Nullable View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        AppPrefs.putBoolean(companion.getTag() + UserAccountProvider.instance().getUserId(), true);
    }

}
