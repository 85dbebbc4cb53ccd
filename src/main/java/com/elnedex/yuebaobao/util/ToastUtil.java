package com.elnedex.yuebaobao.util;

import android.content.Context;

import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;

/**
 * Toasts (as {@link ToastUtils}) and the loading dialog of a {@link BaseActivity}.
 */
public class ToastUtil {

    /**
     * Every text method here shows a short toast through ToastUtils; the names differ only for
     * callers.
     */
    public static void show(CharSequence text) {
        ToastUtils.show(text);
    }

    public static void showToast(CharSequence text) {
        ToastUtils.show(text);
    }

    public static void showToast(int resId) {
        ToastUtils.show(resId);
    }

    public static void showMessage(CharSequence text) {
        ToastUtils.show(text);
    }

    public static void showMessageRes(int resId) {
        ToastUtils.show(resId);
    }

    /**
     * Shows the activity's loading dialog; other contexts have none.
     */
    public static void showLoading(Context context) {
        // A context that is not a BaseActivity, null included, is ignored.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showLoading();
        }
    }

    public static void hideLoading(Context context) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoading();
        }
    }

    public static void dismissLoading(Context context) {
        hideLoading(context);
    }
}
