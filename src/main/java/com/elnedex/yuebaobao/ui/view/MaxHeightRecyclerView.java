package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;


public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * 0, the default and what the Context-only constructor keeps, means no cap.
     */
    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        loadAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);

        // getLayoutDimension also accepts match_parent and wrap_content, giving -1 and -2; these,
        // like a missing attribute, leave the height uncapped.
        maxHeight = array.getLayoutDimension(0, maxHeight);

        array.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // A cap of 300 px turns any parent spec into AT_MOST 300.
        heightSpec = maxHeight > 0 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightSpec;
        super.onMeasure(widthSpec, heightSpec);
    }
}
