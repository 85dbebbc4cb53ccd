/*
 * Text view that shrinks to 95% scale on touch down and restores full size on lift, cancel or
 * outside touch. Events are then processed by the normal text view logic, so clicks still fire.
 */
package com.elnedex.yuebaobao.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带有按下动画的
 */
public class TouchDownTextView extends AppCompatTextView {

    public TouchDownTextView(Context context) {
        super(context);
    }

    public TouchDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Uniform scaling on both axes, around the view's pivot, which defaults to its center.
     */
    private void scaleTo(float toScale) {
        setScaleX(toScale);
        setScaleY(toScale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is not masked, so pointer-down and pointer-up events from extra fingers match
        // none of these cases.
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
        // Consumption and click detection are left entirely to the superclass; only the scale is
        // touched here.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
