package com.elnedex.yuebaobao.ui.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elnedex.yuebaobao.util.ImageUrlUtils;

/**
 * Small dark bubble naming what a first recharge gives, shown under the view it explains.
 */
public class OptionPopup extends PopupWindow {

    /** What each of RechargeDiamondListAdapter2's values is: own money, score, member days, diamond lottery tickets, title days. */
    private static final String[] LABELS = {"%s钻", "%s金币", "会员%s天体验", "钻石抽奖券*%s", "%2$s%1$s天体验"};

    public OptionPopup(Context context, String[] lines) {
        super(context);
        // The sizes below are in dp: 10dp padding and 6dp corners.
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
            // Values pair with LABELS by position, so a line past the fifth is never shown.
            for (int i = 0; i < lines.length && i < LABELS.length; i++) {
                // Empty and "0" values are left out, so {"100","0","7"} shows only "100钻" and
                // "会员7天体验".
                if (TextUtils.isEmpty(lines[i]) || "0".equals(lines[i])) {
                    continue;
                }
                // Only the fifth label uses the second format argument; the others ignore it. When
                // a sixth value exists it is parsed for every shown line and must be a whole
                // number.
                TextView text = new TextView(context);
                // the title's id (the sixth value) names the title before its days, as FirstRechargeDialog does
                text.setText(String.format(LABELS[i], lines[i], lines.length > 5 ? ImageUrlUtils.getNobleTitle(Integer.parseInt(lines[5])) : ""));
                text.setTextColor(Color.WHITE);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                layout.addView(text);
            }
        }
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets only the rounded bubble show.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Shows the bubble under the anchor, placed by the given Gravity value. */
    public void show(View anchor, int gravity) {
        showAsDropDown(anchor, 0, 0, gravity);
    }

    /**
     * Same as show.
     */
    public void showAt(View anchor, int gravity) {
        show(anchor, gravity);
    }
}
