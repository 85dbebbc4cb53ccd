/*
 * Button that shrinks to 95% scale while pressed and returns to full size when the touch lifts, is
 * cancelled or lands outside. Every event then goes to the normal button handling, so clicks and
 * states behave as usual.
 */
package com.elnedex.yuebaobao.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 带有按下动画的
 */
public class TouchDownButton extends AppCompatButton {

    public TouchDownButton(Context context) {
        super(context);
    }

    public TouchDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void scaleTo(float toScale) {
        // Scales around the view's pivot, which is its center unless set otherwise.
        setScaleX(toScale);
        setScaleY(toScale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction keeps the pointer-index bits, so secondary-finger events match no case and
        // leave the scale unchanged.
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
        // The superclass still decides whether the event is consumed, so returning its result
        // keeps click handling intact.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
