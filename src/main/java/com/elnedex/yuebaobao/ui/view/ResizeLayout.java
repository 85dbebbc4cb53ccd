/*
 * Relative layout that reports every size change to a listener as a boolean. The listener's return
 * value is ignored, and nothing is reported while no listener is set.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ResizeLayout extends RelativeLayout {
    private OnResizeListener resizeListener;

    public interface OnResizeListener {
        boolean onResize(boolean show);
    }

    public ResizeLayout(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    @Override
    protected void onSizeChanged(int width, int height, int old_width, int old_height) {
        if (resizeListener != null) {
            // true when the new height is below the old height plus 60 px, e.g. 1000 to 1050 gives
            // true and 1000 to 1060 gives false.
            if (height < old_height + 60) {
                resizeListener.onResize(true);
            } else {
                resizeListener.onResize(false);
            }
        }
    }

    public void setOnResizeListener(OnResizeListener resizeListener) {
        this.resizeListener = resizeListener;
    }
}
