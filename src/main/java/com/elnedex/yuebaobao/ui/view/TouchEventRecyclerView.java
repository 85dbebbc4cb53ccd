/*
 * A RecyclerView whose touch interception can be forced by an outside callback, which is consulted
 * before the default logic on each intercept check.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class TouchEventRecyclerView extends RecyclerView {
    private InterceptListener interceptListener;

    public interface InterceptListener {
        boolean intercept(MotionEvent event);
    }

    public TouchEventRecyclerView(Context context) {
        super(context);
    }

    public TouchEventRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchEventRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When the listener returns true, the super call is skipped, so RecyclerView does not see
        // that event in its own intercept tracking; a null listener or false falls back to the
        // default.
        return (interceptListener != null && interceptListener.intercept(event)) || super.onInterceptTouchEvent(event);
    }

    public void setOnIntercepterListener(InterceptListener listener) {
        this.interceptListener = listener;
    }
}
