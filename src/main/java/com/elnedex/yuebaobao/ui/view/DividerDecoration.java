/*
 * Adds a fixed bottom gap under the items of a RecyclerView that uses a LinearLayoutManager and
 * fills that gap with a solid colored bar. getItemOffsets reserves bottomSpace pixels below each
 * item, and onDraw paints a rectangle of the same height into that space, inset from the left and
 * right edges.
 */
package com.elnedex.yuebaobao.ui.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 类描述：RcvView分割线 限制于水平线，不支持gridLayout
 *
 *
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * ARGB color of the bar, used as the Paint color in onDraw.
     */
    private int color;
    private int bottomSpace;
    private int leftInset;
    /**
     * Subtracted from the right edge of each bar; none of the constructors assign it.
     */
    private int rightInset;

    public DividerDecoration(int color, int bottomSpace) {
        this.color = color;
        this.bottomSpace = bottomSpace;
    }

    public DividerDecoration(int color, int bottomSpace, int leftInset) {
        this.color = color;
        this.bottomSpace = bottomSpace;
        this.leftInset = leftInset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any other layout manager gets no gap, yet onDraw still paints bars for it.
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            parent.getChildAdapterPosition(view);
            outRect.bottom = bottomSpace;
        }

    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);//ANTI_ALIAS_FLAG:参数代表设置描边效果比较光滑
        paint.setColor(this.color);
        paint.setStyle(Paint.Style.FILL);


        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            // Skips the last attached child, so with 5 children on screen only the first 4 get a
            // bar.
            if (i > childCount - 2) {
                continue;
            }
            View child = parent.getChildAt(i);
            float left = child.getLeft();
            float top = child.getBottom();
            float right = child.getRight();
            // The bar runs from the child's bottom edge down bottomSpace pixels, the same space
            // getItemOffsets reserved.
            float bottom = child.getBottom() + bottomSpace;
            //通过画布画出矩形区域
            c.drawRect(left + leftInset, top, right - rightInset, bottom, paint);

        }

    }
}
