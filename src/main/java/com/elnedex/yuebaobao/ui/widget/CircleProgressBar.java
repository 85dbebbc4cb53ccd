/*
 * Draws a pill-shaped horizontal progress bar: a grey rounded track that fills the view, and a
 * teal fill whose width is progress/maxProgress of the view width. onMeasure and onSizeChanged
 * keep the cached size current. setProgress clamps the value and redraws.
 */
package com.elnedex.yuebaobao.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {

    /**
     * setMaxProgress neither re-clamps progress nor redraws, so call setProgress after changing
     * it.
     */
    private int maxProgress = 100;
    private int progress = 0;
    private Paint bgPaint = new Paint();
    //背景宽度、高度
    private int viewWidth, viewHeight;
    private Paint progressPaint;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setAntiAlias(true);//抗锯齿
        bgPaint.setColor(Color.parseColor("#999999"));
        setBackgroundResource(0);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);//抗锯齿
        progressPaint.setColor(Color.parseColor("#38B0A2"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rect = new RectF(0, 0, viewWidth, viewHeight);
        canvas.drawRoundRect(rect, viewHeight / 2, viewHeight / 2, bgPaint);
        // 当前进度的写法
        double d = viewWidth * (progress * 1.0f / maxProgress);
        int top = (int) (d + 0.5);
        if (top <= viewHeight) {
            //画圆
            canvas.drawCircle(top / 2, viewHeight / 2, top / 2, progressPaint);
        } else {
            //画椭圆
            RectF rectF = new RectF(0, 0, top, viewHeight);
            canvas.drawRoundRect(rectF, viewHeight / 2, viewHeight / 2, progressPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        //控件的宽高就会在这里拿到
        viewHeight = getMeasuredHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        invalidate();
    }

    /**
     * Does not request a redraw, so the new colour shows on the next draw.
     */
    public void setBgColor(int color) {
        bgPaint.setColor(color);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    /**
     * Clamps against the current maxProgress; for example, 150 with a max of 100 stores 100.
     */
    public void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        }
        if (progress > maxProgress) {
            progress = maxProgress;
        }
        this.progress = progress;
        invalidate();

    }

    /**
     * The argument becomes the fill paint's colour. No redraw is requested, so the change appears
     * on the next draw.
     */
    public void setProgressColor(int width) {
        progressPaint.setColor(width);
    }

}
