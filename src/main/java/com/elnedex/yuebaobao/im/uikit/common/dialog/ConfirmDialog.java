package com.elnedex.yuebaobao.im.uikit.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

/**
 * A message with confirm and cancel buttons.
 */
public class ConfirmDialog extends AlertDialog {

    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();
    }

    protected ConfirmDialog(Context context) {
        super(context);
    }

    /**
     * Returned unshown; the caller calls show(). Either button calls the listener only when it is
     * not null. A cancel by back or outside touch calls neither method. The title is set only when
     * it is not empty.
     */
    public static ConfirmDialog create(Activity activity, String title, String message, boolean cancelable,
                                       final ConfirmDialogListener listener) {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        dialog.setButton(BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        return dialog;
    }
}
