package com.elnedex.yuebaobao.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;

import cn.ciciyy.cc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the app's common dialogs: text dialogs with one or two buttons (SimpleTextDialog), the
 * confirm dialog with a checkbox (CheckDialog), and the bottom pick lists (CommonFilterDialog,
 * CommonFilterDialog2). The dialogs come back unshown unless the name says show.
 */
public final class DialogFactory {

    private DialogFactory() {
    }

    private static SimpleTextDialog newTextDialog(Context context) {
        // Every text dialog here shares the Dialog_Fullscreen style.
        return new SimpleTextDialog(context, R.style.Dialog_Fullscreen);
    }

    /**
     * Text with a confirm button (sure, positive) and a cancel button (cancel, negative). A null
     * listener only closes the dialog.
     */
    public static SimpleTextDialog createTwoButtonTextDialog(Context context, String content, String sure, String cancel,
                                                             DialogInterface.OnClickListener positive,
                                                             DialogInterface.OnClickListener negative) {
        SimpleTextDialog dialog = newTextDialog(context);
        dialog.setContent(content);
        dialog.setButtons(sure, cancel, positive, negative);
        return dialog;
    }

    /**
     * The cancel button gets no listener.
     */
    public static SimpleTextDialog createTwoButtonTextDialog(Context context, String content, String sure, String cancel,
                                                             DialogInterface.OnClickListener positive) {
        return createTwoButtonTextDialog(context, content, sure, cancel, positive, null);
    }

    public static SimpleTextDialog createTitledTwoButtonDialog(Context context, String title, String content, String sure,
                                                               String cancel, DialogInterface.OnClickListener positive,
                                                               DialogInterface.OnClickListener negative) {
        SimpleTextDialog dialog = createTwoButtonTextDialog(context, content, sure, cancel, positive, negative);
        dialog.setTitleText(title);
        return dialog;
    }

    /**
     * Despite its name, this overload sets no title. It builds the same dialog as
     * createTwoButtonTextDialog.
     */
    public static SimpleTextDialog createTitledTwoButtonDialog(Context context, String content, String sure, String cancel,
                                                               DialogInterface.OnClickListener positive,
                                                               DialogInterface.OnClickListener negative) {
        return createTwoButtonTextDialog(context, content, sure, cancel, positive, negative);
    }

    /**
     * Another name for createTitledTwoButtonDialog with a title.
     */
    public static SimpleTextDialog createDialog(Context context, String title, String content, String sure, String cancel,
                                                DialogInterface.OnClickListener positive,
                                                DialogInterface.OnClickListener negative) {
        return createTitledTwoButtonDialog(context, title, content, sure, cancel, positive, negative);
    }

    /**
     * This, create and createConfirmDialog all build the same untitled dialog as
     * createTwoButtonTextDialog.
     */
    public static SimpleTextDialog createDialog(Context context, String content, String sure, String cancel,
                                                DialogInterface.OnClickListener positive,
                                                DialogInterface.OnClickListener negative) {
        return createTwoButtonTextDialog(context, content, sure, cancel, positive, negative);
    }

    public static SimpleTextDialog create(Context context, String content, String sure, String cancel,
                                          DialogInterface.OnClickListener positive,
                                          DialogInterface.OnClickListener negative) {
        return createTwoButtonTextDialog(context, content, sure, cancel, positive, negative);
    }

    public static SimpleTextDialog createConfirmDialog(Context context, String content, String sure, String cancel,
                                                       DialogInterface.OnClickListener positive,
                                                       DialogInterface.OnClickListener negative) {
        return createTwoButtonTextDialog(context, content, sure, cancel, positive, negative);
    }

    /**
     * Text with one button.
     */
    public static SimpleTextDialog createTextDialog(Context context, String content, String button,
                                                    DialogInterface.OnClickListener listener) {
        SimpleTextDialog dialog = newTextDialog(context);
        dialog.setContent(content);
        dialog.setPositiveButton(button, listener);
        return dialog;
    }

    /**
     * Another name for createTextDialog.
     */
    public static SimpleTextDialog createAlertDialog(Context context, String content, String button,
                                                     DialogInterface.OnClickListener listener) {
        return createTextDialog(context, content, button, listener);
    }

    /**
     * The title is set after the content and button.
     */
    public static SimpleTextDialog createTitledTextDialog(Context context, String title, String content, String button,
                                                          DialogInterface.OnClickListener listener) {
        SimpleTextDialog dialog = createTextDialog(context, content, button, listener);
        dialog.setTitleText(title);
        return dialog;
    }

    /**
     * A titled one-button dialog whose text is placed with the given Gravity value.
     */
    public static SimpleTextDialog createStyledTextDialog(Context context, String title, String content, String button,
                                                          int gravity, DialogInterface.OnClickListener listener) {
        // The gravity is applied after the title, content and button are set.
        SimpleTextDialog dialog = createTitledTextDialog(context, title, content, button, listener);
        dialog.setContentGravity(gravity);
        return dialog;
    }

    /**
     * Shows a one-button notice at once.
     */
    public static void showMessageDialog(Context context, String message) {
        // The button text is fixed here and the button gets no listener.
        SimpleTextDialog dialog = createTextDialog(context, message, "知道了", null);
        dialog.setContentGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * showTip and showTipDialog both only forward to showMessageDialog.
     */
    public static void showTip(Context context, String message) {
        showMessageDialog(context, message);
    }

    public static void showTipDialog(Context context, String message) {
        showMessageDialog(context, message);
    }

    /**
     * Confirm dialog with a checkbox; both listeners are told whether it was ticked.
     */
    public static CheckDialog createCheckDialog(Context context, String title, String sure, String cancel, String checkText,
                                                int checkBoxRes, CheckDialog.ConfirmListener confirmListener,
                                                CheckDialog.ConfirmListener cancelListener) {
        CheckDialog dialog = new CheckDialog(context, R.style.Dialog_Fullscreen);
        dialog.setTitle(title);
        // Both listeners are handed over as given, and either may be null.
        dialog.setButtons(sure, cancel, confirmListener, cancelListener);
        dialog.setCheckBoxText(checkText);
        dialog.setCheckBoxBackground(checkBoxRes);
        return dialog;
    }

    private static Bundle listArguments(List<String> items) {
        Bundle bundle = new Bundle();
        // Items are copied in under the key "data", so later changes to the caller's list do not
        // reach the dialog. A null list throws here.
        bundle.putStringArrayList("data", new ArrayList<>(items));
        return bundle;
    }

    /**
     * Pick list that reports the index of the row tapped.
     */
    public static CommonFilterDialog createFilterDialog(List<String> items, CommonFilterDialog.ItemSelectListener listener) {
        CommonFilterDialog dialog = new CommonFilterDialog();
        dialog.setArguments(listArguments(items));
        dialog.setOnItemSelectedListener(listener);
        return dialog;
    }

    /**
     * Pick list that reports the text of the row tapped.
     */
    public static CommonFilterDialog2 createFilterDialog(CommonFilterDialog2.StringSelectListener listener, List<String> items) {
        CommonFilterDialog2 dialog = new CommonFilterDialog2();
        dialog.setArguments(listArguments(items));
        dialog.setOnItemSelectedListener(listener);
        return dialog;
    }

    public static CommonFilterDialog2 createFilterDialogFromList(CommonFilterDialog2.StringSelectListener listener, List<String> items) {
        return createFilterDialog(listener, items);
    }

    /**
     * Null items are left out; with none left there is no dialog and null comes back.
     */
    public static CommonFilterDialog2 createFilterDialogFromArray(CommonFilterDialog2.StringSelectListener listener, String... items) {
        // Unlike the list versions, this one can return null, so callers must check the result
        // before showing it. For example, ("a", null) gives one row, while (null) gives no dialog.
        // A null array throws.
        List<String> list = new ArrayList<>();
        for (String item : items) {
            if (item != null) {
                list.add(item);
            }
        }
        if (list.isEmpty()) {
            return null;
        }
        return createFilterDialog(listener, list);
    }
}
