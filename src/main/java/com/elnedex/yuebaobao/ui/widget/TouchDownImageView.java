/*
 * Image view that shrinks to 95% scale while pressed and springs back to full size on lift, cancel
 * or an outside touch. All events still pass to the standard handler, so click listeners keep
 * working.
 */
package com.elnedex.yuebaobao.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 带有按下动画的
 */
public class TouchDownImageView extends AppCompatImageView {

    public TouchDownImageView(Context context) {
        super(context);
    }

    public TouchDownImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchDownImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets both axes together so the image shrinks evenly around its pivot, the center by default.
     */
    private void scaleTo(float toScale) {
        setScaleX(toScale);
        setScaleY(toScale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw getAction values are compared, so multi-touch pointer events carry index bits and
        // fall through without changing scale.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scaleTo(0.95f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                scaleTo(1f);
                break;
        }
        // The scale change never consumes the event; the result comes from the normal image view
        // handling.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
