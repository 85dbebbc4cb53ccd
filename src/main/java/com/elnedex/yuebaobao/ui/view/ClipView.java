/*
 * Dims everything outside a centred frame and outlines that frame in white. The frame size comes
 * from setBorderWidth and setBorderHeight. onDraw first fills four translucent bands above, below,
 * left and right of the frame, then strokes the frame edges with the same reused Paint.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util.DensityUtils;

public class ClipView extends View {


    private float borderWidth;
    private float borderHeight;
    private Paint paint;
    /**
     * The constructor overwrites this with 1dp in pixels, so the initial 2 is never used when
     * drawing.
     */
    private int strokeWidth = 2;

    public ClipView(Context context) {
        this(context, null);
    }

    public ClipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        strokeWidth = DensityUtils.dpToPx(getContext(), 1);

        paint = new Paint();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = getWidth();
        float height = getHeight();
        // The colour is reset on every draw because the outline pass below leaves the shared paint
        // white.
        paint.setColor(getResources().getColor(R.color.pop_menu_back_trans_40));

        //左右间隔
        float leftGap = (width - this.borderWidth) / 2;
        //上下间隔
        float topGap = (height - this.borderHeight) / 2;

        // When the frame spans the full width the gap is 0, so the side lines move in by the
        // stroke width to stay visible. For example, a width of 1080 and a frame of 800 give
        // leftGap 140 and rightGap 940.
        leftGap = leftGap == 0 ? strokeWidth : leftGap;

        float bottomGap = (this.borderHeight + height) / 2;
        float rightGap = width - leftGap;

        //上
        canvas.drawRect(0, 0, width, topGap, paint);
        //下
        canvas.drawRect(0, bottomGap, width, height, paint);

        //左
        canvas.drawRect(0, topGap, leftGap, bottomGap, paint);
        //右
        canvas.drawRect((this.borderWidth + width) / 2, topGap, width, bottomGap, paint);


        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(strokeWidth);
        //画框
        //上
        canvas.drawLine(leftGap, topGap, rightGap, topGap, paint);
        //下
        canvas.drawLine(leftGap, bottomGap, rightGap, bottomGap, paint);
        //左
        canvas.drawLine(leftGap, topGap, leftGap, bottomGap, paint);
        //右
        canvas.drawLine(rightGap, topGap, rightGap, bottomGap, paint);

    }

    /**
     * The new height takes effect on the next draw, because nothing here requests a redraw.
     */
    public void setBorderHeight(int borderHeight) {
        this.borderHeight = borderHeight;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }
}
