package com.elnedex.yuebaobao.util;

import android.app.Activity;
import android.graphics.Point;

/**
 * Screen measures: those of {@link DensityUtils}, plus the full screen size.
 */
public class ScreenUtil extends DensityUtils {

    /**
     * The whole screen in pixels, system bars included.
     */
    public static Point getRealScreenSize(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(size);
        return size;
    }
}
