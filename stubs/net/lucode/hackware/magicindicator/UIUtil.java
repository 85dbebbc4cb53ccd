// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): ViewPager tab indicators drawn
// on Android views.
package net.lucode.hackware.magicindicator;

import android.content.Context;

public final class UIUtil {
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
