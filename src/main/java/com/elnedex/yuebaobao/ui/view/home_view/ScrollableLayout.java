package com.elnedex.yuebaobao.ui.view.home_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Vertical layout whose head view scrolls away before the page below it scrolls: an upward drag
 * first moves the whole layout until the head is gone (short of the system bar's height), and a
 * downward drag brings the head back once the page (through getHelper) is at its top. The page
 * below is given the layout's full height minus the system bar.
 */
public class ScrollableLayout extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    private final HomeView helper = new HomeView();
    private final int touchSlop;
    private View headView;
    private int systemBarHeight;
    private int maxY;
    private OnScrollListener onScrollListener;
    private float downY;
    private float lastY;
    private boolean dragging;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Moves shorter than the touch slop are not drags, so taps and small jitter stay with the
        // children.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public HomeView getHelper() {
        return helper;
    }

    public void setHeadView(View headView) {
        this.headView = headView;
    }

    public void setSystemBarHeight(int height) {
        systemBarHeight = height;
        requestLayout();
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // When no head is set, the first child serves as the head.
        if (headView == null && getChildCount() > 0) {
            headView = getChildAt(0);
        }
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (getChildCount() > 1) {
            View content = getChildAt(getChildCount() - 1);
            // The last child gets exactly the height minus the system bar, for example 1920 - 75 =
            // 1845. The layout's height becomes the larger of its own height and the sum of all
            // children, which leaves room to scroll.
            content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.max(0, height - systemBarHeight), MeasureSpec.EXACTLY));
            int total = 0;
            for (int i = 0; i < getChildCount(); i++) {
                total += getChildAt(i).getMeasuredHeight();
            }
            setMeasuredDimension(getMeasuredWidth(), Math.max(height, total));
        }
        // Scroll range: the head's height minus the bar, never below 0. For example, 600 - 75 =
        // 525, so a strip as tall as the bar stays visible.
        maxY = headView == null ? 0 : Math.max(0, headView.getMeasuredHeight() - systemBarHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down point, so the slop test covers the whole gesture so far.
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop) {
                    boolean up = dy < 0;
                    // An upward drag is taken while the head is not fully gone. A downward drag is
                    // taken only when the layout is scrolled and the page is at its top. Otherwise
                    // the child keeps the gesture.
                    if ((up && getScrollY() < maxY) || (!up && getScrollY() > 0 && helper.isTop())) {
                        dragging = true;
                        // lastY is reset here so that the first scroll step does not include the
                        // slop distance.
                        lastY = ev.getY();
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                // Returning true for down makes later events of the gesture come here when no
                // child took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive delta, which scrolls the content up.
                // Fractions of a pixel are dropped.
                int delta = (int) (lastY - ev.getY());
                lastY = ev.getY();
                scrollBy(0, delta);
                return true;
            default:
                // Up and cancel end the drag.
                dragging = false;
                return true;
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scrollBy ends up here, so the scroll always stays within 0..maxY. The listener is
        // called on every call, even when the value is unchanged.
        int clamped = Math.max(0, Math.min(y, maxY));
        super.scrollTo(x, clamped);
        if (onScrollListener != null) {
            onScrollListener.onScroll(clamped, maxY);
        }
    }
}
