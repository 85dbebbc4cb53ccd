/*
 * Builds a content-sized drop-down tip that shows the given text. The constructor does all setup:
 * it inflates the layout, sets how touches are handled and fills the single text view.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BoxTipPopup extends DropDownPopup {
    public BoxTipPopup(@Nullable Context context, @NotNull String text) {
        super(context);
        setContentView(View.inflate(context, R.layout.pop_task_tip, null));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        setOutsideTouchable(true);
        setTouchable(true);
        // A background drawable is set so that touches outside the window can dismiss it on
        // platform versions that need one.
        setBackgroundDrawable(new BitmapDrawable());
        TextView tv = getContentView().findViewById(R.id.tv);
        tv.setText(text);
    }
}
