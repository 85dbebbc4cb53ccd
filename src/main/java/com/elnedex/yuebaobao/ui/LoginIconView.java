package com.elnedex.yuebaobao.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's icon and name, shown at the top of the one-key sign-in screen.
 */
public class LoginIconView extends LinearLayout {

    public LoginIconView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Sizes are in dp multiplied by density, e.g. 90 dp at density 3 gives 270 px of top
        // padding.
        float density = getResources().getDisplayMetrics().density;
        int top = (int) (90 * density);
        setPadding(0, top, 0, 0);

        ApplicationInfo info = context.getApplicationInfo();
        ImageView icon = new ImageView(context);
        // The cast truncates, e.g. 72 dp at density 1.5 gives 108 px.
        int size = (int) (72 * density);
        icon.setImageDrawable(info.loadIcon(context.getPackageManager()));
        addView(icon, new LayoutParams(size, size));

        TextView name = new TextView(context);
        name.setText(info.loadLabel(context.getPackageManager()));
        name.setTextColor(Color.parseColor("#333333"));
        // Given in sp, so the name follows the user's font scale.
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameParams.topMargin = (int) (12 * density);
        addView(name, nameParams);
    }
}
