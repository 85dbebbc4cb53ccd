/*
 * A ScrollView that reports scroll positions, nested scroll start and stop, and when it reaches
 * the top or the bottom. Each overscroll callback updates the atTop and atBottom flags from
 * clampedY, then notifies the listeners. Both listeners are optional.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class SmartScrollView extends ScrollView {

    private ScrollChangeListener scrollListener;
    private ScanScrollListener scanListener;
    private boolean atTop = true;
    private boolean atBottom = false;

    public SmartScrollView(Context context) {
        super(context);
    }

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Top wins over bottom. A notification is sent on every overscroll call while an edge state
     * holds, so it can repeat.
     */
    private void notifyScrollState() {
        if (atTop && scanListener != null) {
            scanListener.onReachTop();
        } else if (atBottom && scanListener != null) {
            scanListener.onReachBottom();
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (scrollListener != null) {
            scrollListener.onScrolled(scrollX, scrollY);
        }
        // At scrollY 0 a clamp means the top. Anywhere else a clamp means the bottom.
        if (scrollY == 0) {
            atTop = clampedY;
            atBottom = false;
        } else {
            atTop = false;
            atBottom = clampedY;
        }
        notifyScrollState();
    }

    public void setOnScrollChangeLisener(ScrollChangeListener listener) {
        scrollListener = listener;
    }

    public void setScanScrollChangedListener(ScanScrollListener listener) {
        scanListener = listener;
    }

    @Override
    public boolean startNestedScroll(int axes) {
        // The start is reported before super runs, and the stop after it.
        if (scrollListener != null) {
            scrollListener.onNestedScrollStateChanged(true);
        }
        return super.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        super.stopNestedScroll();
        if (scrollListener != null) {
            scrollListener.onNestedScrollStateChanged(false);
        }
    }

    public interface ScrollChangeListener {
        void onNestedScrollStateChanged(boolean inProgress);

        void onScrolled(int scrollX, int scrollY);
    }

    public interface ScanScrollListener {
        void onReachBottom();

        void onReachTop();
    }
}
