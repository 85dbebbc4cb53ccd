package com.elnedex.yuebaobao.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view, screen and keyboard helpers of {@link DensityUtils}, under the name most screens use.
 */
public class UiUtils extends DensityUtils {

    public static final Handler mainHandler = getMainHandler();

    public static int dp2px(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static void hideSoftKeyboard(Activity activity) {
        hideKeyboard(activity);
    }

    /**
     * The badge of a vip or guard level.
     */
    public static Drawable getVipDrawable(Context context, int level) {
        return getChatMsgDrawable(context, "icon_chat_msg_vip_%d", level);
    }

    /**
     * Turns off the item animations, so updated items do not flash.
     */
    public static void setupRecyclerView(RecyclerView recyclerView) {
        disableRecyclerAnimations(recyclerView);
    }
}
