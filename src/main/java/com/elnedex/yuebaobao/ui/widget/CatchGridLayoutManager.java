/*
 * GridLayoutManager that lays out RecyclerView children as usual but swallows an
 * IndexOutOfBoundsException thrown during layout.
 */
package com.elnedex.yuebaobao.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CatchGridLayoutManager extends GridLayoutManager {
    
    public CatchGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
    
    public CatchGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // If the superclass throws IndexOutOfBoundsException, it is dropped and that layout pass
        // ends early. Other exceptions still propagate.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // 预防IndexOutOfBoundsException
        }
    }
}
