/*
 * A RecyclerView that measures its height to fit all of its items instead of the height its parent
 * offers; touch events are logged and then dispatched normally.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.elnedex.yuebaobao.util.LogHelper;

/**
 * 高度可以方便wrap_content的RecyclerView
 *
 * <pre>
 *    desc   :会变成最小高度，即填充其Item总高度
 *
 * </pre>
 */
public class WrapHeightRecyclerView extends RecyclerView {
    public WrapHeightRecyclerView(Context context) {
        this(context, null);
    }

    public WrapHeightRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        LogHelper.logErrorWithTag("touch", e.getAction() + "");
        return super.dispatchTouchEvent(e);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The size is small enough to fit MeasureSpec's size bits, and AT_MOST lets the layout
        // manager report the full content height. The width spec is passed through unchanged.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
