package com.elnedex.yuebaobao.ui.widget.pop;

import android.widget.PopupWindow;

import com.elnedex.yuebaobao.account.AppPrefs;

final class DismissListener implements PopupWindow.OnDismissListener {
    /**
     * Holds no state, so one shared instance serves every TipPopHelper.
     */
    public static final DismissListener INSTANCE = new DismissListener();

    DismissListener() {
    }

    // clears the "visible" flag that is set when the tip is shown
    @Override
    public final void onDismiss() {
        AppPrefs.putBoolean(TipPopHelper.companion.getTag() + "isShow", false);
    }
}
