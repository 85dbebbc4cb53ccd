package com.elnedex.yuebaobao.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.elnedex.yuebaobao.app.AppBase;

/**
 * Shows short (or long) toasts on the application context, from any thread. Each method takes
 * the text, or the id of a string resource.
 */
public class ToastUtils {

    /**
     * Bound to the main looper, where toasts are made; calls from other threads post here.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static void toast(final CharSequence text, final int duration) {
        final Context context = AppBase.appContext;
        // Nothing shows with no application context or with null or empty text. That includes a
        // resource read while there is no context.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // On the main thread the toast shows at once. Elsewhere it is posted and shows after this
        // call returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, duration).show();
        } else {
            mainHandler.post(() -> Toast.makeText(context, text, duration).show());
        }
    }

    /**
     * Null when there is no application context; toast then drops it.
     */
    private static CharSequence text(int resId) {
        Context context = AppBase.appContext;
        return context == null ? null : context.getText(resId);
    }

    /**
     * Every short variant below ends here with LENGTH_SHORT.
     */
    public static void show(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        show(text(resId));
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showText(CharSequence text) {
        show(text);
    }

    public static void showText(int resId) {
        show(resId);
    }

    public static void showMessage(CharSequence text) {
        show(text);
    }

    public static void showMessage(int resId) {
        show(resId);
    }

    public static void showShort(CharSequence text) {
        show(text);
    }

    public static void showShort(int resId) {
        show(resId);
    }

    public static void showTip(CharSequence text) {
        show(text);
    }

    public static void showTip(int resId) {
        show(resId);
    }

    public static void showNotice(CharSequence text) {
        show(text);
    }

    public static void showError(CharSequence text) {
        show(text);
    }

    public static void showError(int resId) {
        show(resId);
    }

    public static void showErrorToast(CharSequence text) {
        show(text);
    }

    public static void showSuccess(CharSequence text) {
        show(text);
    }

    public static void showSuccessToast(CharSequence text) {
        show(text);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showResource(int resId) {
        show(resId);
    }

    public static void showMessageRes(int resId) {
        show(resId);
    }

    public static void showTextRes(int resId) {
        show(resId);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }

    /**
     * Every long variant below ends here with LENGTH_LONG.
     */
    public static void showLong(CharSequence text) {
        toast(text, Toast.LENGTH_LONG);
    }

    public static void showLong(int resId) {
        showLong(text(resId));
    }

    public static void showLongToast(CharSequence text) {
        showLong(text);
    }

    public static void showLongToast(int resId) {
        showLong(resId);
    }

    public static void showToastLong(CharSequence text) {
        showLong(text);
    }
}
