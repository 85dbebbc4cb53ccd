package com.elnedex.yuebaobao.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

/**
 * The room screens' names for the common dialogs of DialogFactory.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /**
     * Forwards unchanged to DialogFactory.createTwoButtonTextDialog.
     */
    public static SimpleTextDialog createConfirmDialog(Context context, String content, String sure, String cancel,
                                                       DialogInterface.OnClickListener positive,
                                                       DialogInterface.OnClickListener negative) {
        return DialogFactory.createTwoButtonTextDialog(context, content, sure, cancel, positive, negative);
    }

    /**
     * Forwards every argument unchanged to DialogFactory.createCheckDialog.
     */
    public static CheckDialog createCheckConfirmDialog(Context context, String title, String sure, String cancel,
                                                       String checkText, int checkBoxRes,
                                                       CheckDialog.ConfirmListener confirmListener,
                                                       CheckDialog.ConfirmListener cancelListener) {
        return DialogFactory.createCheckDialog(context, title, sure, cancel, checkText, checkBoxRes, confirmListener, cancelListener);
    }

    /**
     * Only the text-reporting pick list is offered here.
     */
    public static CommonFilterDialog2 createFilterDialog(CommonFilterDialog2.StringSelectListener listener, List<String> items) {
        return DialogFactory.createFilterDialog(listener, items);
    }
}
