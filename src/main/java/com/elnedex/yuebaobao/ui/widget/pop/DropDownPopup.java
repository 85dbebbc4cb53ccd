/*
 * Extends PopupWindow with helpers that place the popup above an anchor by measuring the content
 * and passing negative offsets to showAsDropDown. On API 24 and above, the one-argument
 * showAsDropDown also sets the height to reach from the anchor's bottom to the bottom of the
 * display.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

public class DropDownPopup extends PopupWindow {


    public DropDownPopup() {
        super();
    }

    public DropDownPopup(Context context) {
        super(context);
    }

    public DropDownPopup(View contentView) {
        super(contentView);
    }

    public DropDownPopup(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // For a 1920 px display and an anchor whose visible bottom is at 600 px, the height
            // becomes 1320 px; the other showAsDropDown overloads keep whatever height was set.
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {

        super.showAsDropDown(anchor, xoff, yoff);

    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {

        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    public void showAboveCentered(View anchor, int yOffset) {
        // The content is measured without constraints because it may not have been laid out yet;
        // this gives its natural size.
        this.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // With content 300x120, anchor 100x50 and yOffset 10: x is -100, so the centers line up; y
        // is -180, and since a drop-down places the popup's top at the anchor's bottom, the popup
        // ends 10 px above the anchor's top.
        showAsDropDown(anchor,
                -((this.getContentView().getMeasuredWidth() - anchor.getWidth()) / 2),
                -(anchor.getHeight() + this.getContentView().getMeasuredHeight() + yOffset));
    }

    public void showAboveEnd(View anchor, int yOffset) {
        this.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // In a left-to-right layout, shifting left by the full width difference lines up the right
        // edges of popup and anchor.
        showAsDropDown(anchor,
                -(this.getContentView().getMeasuredWidth() - anchor.getWidth()),
                -(anchor.getHeight() + this.getContentView().getMeasuredHeight() + yOffset));
    }

    public void showAboveCenteredPosted(final View anchor, final int yOffset) {
        // Posting defers the work until after the anchor is laid out. The x offset centers the
        // popup over the anchor, using the same formula as showAboveCentered.
        anchor.post(new Runnable() {
            @Override
            public void run() {
                DropDownPopup.this.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

                showAsDropDown(anchor,
                        -((DropDownPopup.this.getContentView().getMeasuredWidth() - anchor.getWidth()) / 2),
                        -(anchor.getHeight() + DropDownPopup.this.getContentView().getMeasuredHeight() + yOffset));
            }
        });
    }


    /**
     * An x offset of 0 lines up the left edges; the vertical placement is the same as in
     * showAboveCentered.
     */
    public void showAbove(View anchor, int yOffset) {
        this.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        showAsDropDown(anchor,
                0,
                -(anchor.getHeight() + this.getContentView().getMeasuredHeight() + yOffset));
    }


}
