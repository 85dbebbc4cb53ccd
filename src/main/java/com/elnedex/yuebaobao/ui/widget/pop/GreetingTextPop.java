/*
 * A content-sized drop-down popup that shows a given greeting text, inflated from a layout that is
 * passed straight to the superclass constructor.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import org.jetbrains.annotations.NotNull;

public final class GreetingTextPop extends DropDownPopup {
    public GreetingTextPop(@NotNull Context context, @NotNull String text) {
        super(View.inflate(context, R.layout.pop_greetsb, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both lookups check for null, so a layout without tv_text leaves the popup blank instead
        // of throwing.
        TextView textView = null;
        View contentView = getContentView();
        if (contentView != null) {
            textView = contentView.findViewById(R.id.tv_text);
        }
        if (textView != null) {
            textView.setText(text);
        }
    }
}
