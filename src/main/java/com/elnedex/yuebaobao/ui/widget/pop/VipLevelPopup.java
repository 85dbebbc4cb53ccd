package com.elnedex.yuebaobao.ui.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A bottom list of the vip levels a room can be limited to. Each row carries its text as tag; the
 * current level is shown highlighted, and a tap hands the row to the listener and closes the list.
 */
public class VipLevelPopup extends PopupWindow {

    private final Context context;

    public VipLevelPopup(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // With a background set, outside touch and focus let a tap outside or Back close the list.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Replaces the whole content on each call, so call it before showing. A row is highlighted
     * only when its text equals selected exactly.
     */
    public void setItems(List<String> items, View.OnClickListener listener, String selected) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        for (String text : items) {
            TextView item = new TextView(context);
            item.setText(text);
            // The listener reads the chosen level from this tag.
            item.setTag(text);
            item.setTextSize(16);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            item.setTextColor(TextUtils.equals(text, selected) ? Color.parseColor("#FF5A8C") : Color.BLACK);
            // The listener runs before the list closes; a null listener just closes it.
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            });
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(list);
    }
}
