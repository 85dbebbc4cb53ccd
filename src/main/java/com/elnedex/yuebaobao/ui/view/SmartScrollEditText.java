/*
 * An EditText that decides whether its parent may intercept touches. dispatchTouchEvent sets
 * allowParentScroll when the text fits in the box or is blank. onMeasure caches the sizes and the
 * scroll limit, and onScrollChanged gives control back at either end. onTouchEvent then applies
 * the flag.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class SmartScrollEditText extends AppCompatEditText {

    private int maxScroll;
    private boolean allowParentScroll = false;

    public SmartScrollEditText(Context context) {
        super(context);
        init();
    }

    public SmartScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SmartScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // 对于点击事件，设置需要滚动
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            allowParentScroll = false;
        }

        // 设置如果view的高度大于EditText实际高度，就让父控件滚
        if (layoutHeight <= getHeight() - getPaddingTop() - getPaddingBottom()) {
            // This check runs on every event, not only on ACTION_DOWN, so the flag can turn true
            // in the middle of a gesture.
            allowParentScroll = true;
        } else if (getText().toString().trim().length() == 0) {
            // 当EditText无内容，滚动父控件
            allowParentScroll = true;
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height of the laid-out text, which can be taller than the view itself.
        layoutHeight = getLayout().getHeight();
        totalPaddingTop = getTotalPaddingTop();
        totalPaddingBottom = getTotalPaddingBottom();
        viewHeight = getMeasuredHeight();
        // Farthest vertical scroll: text 300 plus paddings 20 and 20, minus a view height of 200,
        // gives 140.
        maxScroll = layoutHeight + totalPaddingTop + totalPaddingBottom
                - viewHeight;
    }

    int layoutHeight;
    int totalPaddingTop;
    int totalPaddingBottom;
    int viewHeight;

    private void init() {

    }

    @Override
    protected void onScrollChanged(int horiz, int vert, int oldHoriz,
                                   int oldVert) {
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
        if (vert == maxScroll || vert == 0) {
            // 到达顶端或者底部，父控件重新获取滚动权限
            getParent().requestDisallowInterceptTouchEvent(false);
            allowParentScroll = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The flag is applied after the text's own touch handling, once per event.
        boolean result = super.onTouchEvent(event);
        // 如果没获得滚动权限，让父控件不可搞
        getParent().requestDisallowInterceptTouchEvent(!allowParentScroll);
        return result;
    }
}
