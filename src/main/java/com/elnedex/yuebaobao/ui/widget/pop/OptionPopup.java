package com.elnedex.yuebaobao.ui.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Small dark bubble listing lines of explanation, shown under the view it explains.
 */
public class OptionPopup extends PopupWindow {

    public OptionPopup(Context context, String[] lines) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (10 * density);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(6 * density);
        layout.setBackground(background);
        if (lines != null) {
            for (String line : lines) {
                TextView text = new TextView(context);
                text.setText(line);
                text.setTextColor(Color.WHITE);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                layout.addView(text);
            }
        }
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Shows the bubble under the anchor, placed by the given Gravity value. */
    public void show(View anchor, int gravity) {
        showAsDropDown(anchor, 0, 0, gravity);
    }

    public void showAt(View anchor, int gravity) {
        show(anchor, gravity);
    }
}
