package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MaxHeightListView extends ListView {

    /**
     * -1 means no cap; any value from 0 up becomes the cap in pixels.
     */
    private int maxHeight = -1;

    public MaxHeightListView(Context context) {
        super(context);
    }

    public MaxHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a cap of 400 the parent's spec becomes AT_MOST 400, so the list may be shorter but
        // never taller; setListViewHeight requests no layout, so a new cap applies at the next
        // measure pass.
        heightMeasureSpec = maxHeight > -1 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public int getListViewHeight() {
        return maxHeight;
    }

    public void setListViewHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
