package com.elnedex.yuebaobao.im.uikit.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and dp conversion for the chat screens; {@link #initDensity} stores the screen size
 * once at start.
 */
public class DensityUtil {

    public static int screenWidth;
    public static int screenHeight;
    public static float density = 1f;

    public static void initDensity(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The smaller side is stored as the width, so both values stay the same after rotation.
        screenWidth = Math.min(dm.widthPixels, dm.heightPixels);
        screenHeight = Math.max(dm.widthPixels, dm.heightPixels);
        density = dm.density;
    }

    public static int getScreenWidth() {
        // Before initDensity runs, the system's current width is read and kept.
        if (screenWidth == 0) {
            screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        }
        return screenWidth;
    }

    private static float density() {
        // Density is read from the system while no screen width is stored.
        if (screenWidth == 0) {
            density = Resources.getSystem().getDisplayMetrics().density;
        }
        return density;
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 rounds to the nearest pixel for positive dp. For example, 10dp at density
        // 2.75 gives 27.5, which becomes 28.
        return (int) (dp * density() + 0.5f);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int dip2px(float dp) {
        return dpToPx(dp);
    }
}
