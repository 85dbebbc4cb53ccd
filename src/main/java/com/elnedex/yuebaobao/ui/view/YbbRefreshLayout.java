/*
 * A SwipeRefreshLayout that stops intercepting a gesture once it turns mostly horizontal, so
 * horizontally scrolling children keep the gesture. It can also start in the refreshing state when
 * attached. The start, stop, complete and finish methods all just toggle the spinner, and
 * setOnYbbRefreshListener adapts a RefreshListener to the platform listener.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util.DensityUtils;

/**
 * 自定义的下拉刷新布局，横向滑动时不拦截触摸事件。
 *
 */

public class YbbRefreshLayout extends SwipeRefreshLayout {
    private float lastTouchX;
    private float lastTouchY;
    private int touchSlop;
    /**
     * Set once the current gesture is judged horizontal, and cleared on down, up or cancel.
     */
    private boolean isDragging;
    private boolean refreshOnAttach = false;

    public YbbRefreshLayout(Context context) {
        super(context);
        init();
    }

    public YbbRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.YbbRefreshLayout);
        // Styleable index 0 sets refreshOnAttach, defaulting to false.
        refreshOnAttach = typedArray.getBoolean(0, refreshOnAttach);
        typedArray.recycle();
        init();
    }


    private void init() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        setColorSchemeResources(
                R.color.refresh_color_1
        );
        setDistanceToTriggerSync(DensityUtils.dpToPx(getContext(), 80));
    }

    /**
     * 设置开始刷新
     */
    public void startRefreshing() {
        setRefreshing(true);
    }

    /**
     * 设置结束刷新
     */
    public void stopRefreshing() {
        setRefreshing(false);
    }

    /**
     * Shows the spinner without calling the refresh listener; the caller starts its own load.
     */
    public void autoRefresh() {
        startRefreshing();
    }

    public void refreshComplete() {
        stopRefreshing();
    }

    public void finishLoad() {
        stopRefreshing();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped if a refresh is already showing, so reattaching does not restart it.
        if (!isRefreshing() && refreshOnAttach) {
            setRefreshing(true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getY();
                lastTouchX = ev.getX();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // After a gesture is judged horizontal, each later move returns false without
                // reaching the parent class, so pulling down mid-gesture cannot start a refresh.
                if (isDragging)
                    return false;
                final float eventY = ev.getY();
                final float eventX = ev.getX();
                float xDiff = Math.abs(eventX - lastTouchX);
                float yDiff = Math.abs(eventY - lastTouchY);
                // A move counts as horizontal when its x distance from the down point passes the
                // touch slop and exceeds its y distance; for example, 20px right and 5px down with
                // a slop of 16 is horizontal.
                if (xDiff > touchSlop && xDiff > yDiff) {
                    isDragging = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setOnYbbRefreshListener(final RefreshListener refreshListener) {
        super.setOnRefreshListener(() -> {
            // A null listener is accepted and ignored when a refresh fires.
            if (null != refreshListener) {
                refreshListener.onRefresh();
            }
        });
    }


}
