package com.elnedex.yuebaobao.ui.widget.pop;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup window made from a ready content view and its size.
 */
public class BasePopWindow extends PopupWindow {

    /**
     * Width and height are pixels or the ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT
     * values.
     */
    public BasePopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
