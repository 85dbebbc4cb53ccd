// Stand-in for the danmuku barrage library (com.danmuku): text/avatar barrage items scrolled across
// a view in lanes.
package com.danmuku.model.utils;

import android.content.Context;
import android.util.TypedValue;

public class DimensionUtils {
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int spToPx(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
