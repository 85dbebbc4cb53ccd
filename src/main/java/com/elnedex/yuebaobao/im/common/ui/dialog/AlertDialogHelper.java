package com.elnedex.yuebaobao.im.common.ui.dialog;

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
}
