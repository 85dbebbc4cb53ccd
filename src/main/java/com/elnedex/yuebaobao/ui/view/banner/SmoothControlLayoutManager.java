/*
 * Linear layout manager whose smoothScrollToPosition runs a LinearSmoothScroller with a fixed,
 * density-scaled time per pixel, so programmatic smooth scrolls move at the same speed in dp on
 * every screen. The scroller asks this manager for the direction toward the target.
 */
package com.elnedex.yuebaobao.ui.view.banner;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.Nullable;

public final class SmoothControlLayoutManager extends LinearLayoutManager {

    // 每像素滚动耗时的基数，按屏幕密度换算
    private final float speedFactor = 2F;


    public SmoothControlLayoutManager(@Nullable Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(@Nullable RecyclerView recyclerView, @Nullable RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView != null ? recyclerView.getContext() : null) {
            @Nullable
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Delegating to LinearLayoutManager gives the scroller a direction for a target
                // that is not laid out yet, based on orientation and reverse layout.
                return SmoothControlLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(@Nullable DisplayMetrics displayMetrics) {
                // The result is in milliseconds per pixel: at density 2.0 it is 2 / 2 = 1 ms, so a
                // 500 px scroll takes about 500 ms, which is half a dp per millisecond on any
                // density.
                return speedFactor / displayMetrics.density;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
