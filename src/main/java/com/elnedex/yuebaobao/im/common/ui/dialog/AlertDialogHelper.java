package com.elnedex.yuebaobao.im.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Confirmation dialogs of the chat screens.
 */
public class AlertDialogHelper {

    /**
     * Hears the confirm button.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }

    /** Asks to confirm the message; OK calls the listener, cancel just closes. */
    public static AlertDialog showConfirm(Context context, String message, OnConfirmListener listener) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", (d, which) -> listener.onConfirm())
                .setNegativeButton("取消", null)
                .show();
    }
}
