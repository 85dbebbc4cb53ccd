/*
 * A RecyclerView that starts intercepting a move only once it passes the touch slop along an axis
 * the layout manager can scroll, and that reports drag start and stop to a listener.
 * onInterceptTouchEvent records the down position of the active pointer and compares later moves
 * against it. setScrollListener registers a scroll callback that turns RecyclerView scroll states
 * into onDragStarted and onDragStopped. setScrollingTouchSlop keeps the local slop in step with
 * the slop set on the base class.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class TouchRecyclerView extends RecyclerView {
    /**
     * Rounded position at the last down of the active pointer; moves do not update it, so
     * distances are measured from the down.
     */
    private int lastTouchX;
    private int lastTouchY;
    /**
     * -1 means no pointer is being tracked yet.
     */
    private int activePointerId = -1;
    private int touchSlop;
    /**
     * Own flag in which 1 means a drag start has been reported and not yet followed by a stop.
     */
    private int scrollState = SCROLL_STATE_IDLE;
    private ScrollStateListener scrollListener;

    public TouchRecyclerView(Context context) {
        this(context, null);
    }

    public TouchRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public ScrollStateListener getScrollListener() {
        return this.scrollListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int action = e.getAction();
        int actionIndex = e.getActionIndex();
        // Cases 0, 2 and 5 are the MotionEvent down, move and pointer-down constants.
        switch (action) {
            case 0:
                this.activePointerId = e.getPointerId(0);
                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel.
                this.lastTouchX = (int) (e.getX() + 0.5f);
                this.lastTouchY = (int) (e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);
            case 2:
                int index = e.findPointerIndex(this.activePointerId);
                // If the tracked pointer is not in this event, the move is not intercepted.
                if (index < 0) {
                    return false;
                }
                int x = (int) (e.getX(index) + 0.5f);
                int y = (int) (e.getY(index) + 0.5f);
                // Scroll state 1 is dragging; once dragging has started, the default handling
                // takes over.
                if (getScrollState() != 1) {
                    int dx = x - this.lastTouchX;
                    int dy = y - this.lastTouchY;
                    boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    boolean canScrollVertically = getLayoutManager().canScrollVertically();
                    boolean startScroll = false;
                    // Example with slop 16, dx 20 and dy 30: a horizontal-only list does not
                    // intercept because 20 < 30, so the mostly vertical gesture stays with the
                    // child; a vertical list does intercept because 30 > 16 and 30 >= 20.
                    if (canScrollHorizontally && Math.abs(dx) > this.touchSlop && (Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {
                        startScroll = true;
                    }
                    if (canScrollVertically && Math.abs(dy) > this.touchSlop && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally)) {
                        startScroll = true;
                    }
                    if (startScroll) {
                        return super.onInterceptTouchEvent(e);
                    }
                    // Below the slop on each scrollable axis, the event stays with the child and
                    // super is not consulted.
                    return false;
                }
                return super.onInterceptTouchEvent(e);
            case 5:
                this.activePointerId = e.getPointerId(actionIndex);
                this.lastTouchX = (int) (e.getX(actionIndex) + 0.5f);
                this.lastTouchY = (int) (e.getY(actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);
            default:
                return super.onInterceptTouchEvent(e);
        }
    }

    private RecyclerView.OnScrollListener scrollStateCallback = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Idle after a reported start sends onDragStopped once and clears the flag.
            if (newState == 0) {
                if (TouchRecyclerView.this.scrollState == 1 && TouchRecyclerView.this.scrollListener != null) {
                    TouchRecyclerView.this.scrollState = 0;
                    TouchRecyclerView.this.scrollListener.onDragStopped();
                }
            } else if ((newState == 2 || newState == 1) && TouchRecyclerView.this.scrollState != 1) {
                TouchRecyclerView.this.scrollState = 1;
                if (TouchRecyclerView.this.scrollListener != null) {
                    TouchRecyclerView.this.scrollListener.onDragStarted();
                }
            }
        }
    };

    public void setScrollListener(ScrollStateListener listener) {
        // The flag is reset, and removing before adding keeps repeated calls from registering the
        // callback twice.
        this.scrollState = SCROLL_STATE_IDLE;
        this.scrollListener = listener;
        removeOnScrollListener(scrollStateCallback);
        addOnScrollListener(scrollStateCallback);
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        // 0 and 1 are RecyclerView's default and paging slop constants; any other value leaves the
        // local slop unchanged.
        super.setScrollingTouchSlop(slopConstant);
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        switch (slopConstant) {
            case 0:
                this.touchSlop = vc.getScaledTouchSlop();
                return;
            case 1:
                this.touchSlop = vc.getScaledPagingTouchSlop();
                return;
            default:
                return;
        }
    }

    public interface ScrollStateListener {
        void onDragStarted();

        void onDragStopped();
    }
}
