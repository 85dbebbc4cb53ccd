/*
 * Draws an animated button in which two copies of a ring bitmap grow outward from the button edge
 * and fade, half a cycle apart, beneath fixed center and top bitmaps and a centered label. Each
 * onDraw advances tick and schedules the next frame 20 ms later, so the view animates itself.
 * onSizeChanged sets radius so that width / 2 - radius equals cycleLength, which alphaAt and
 * offsetAt depend on. setPause(true) makes onDraw return before scheduling, ending the frame
 * chain, and setPause(false) restarts it.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util.DensityUtils;

/**
 * 抢单按钮 背景动画
 */
public class OrderActionButton extends View {

    /**
     * Frames per ring expansion and also the pixels the ring grows; attribute index 0, default 11
     * dp; must be positive because onDraw takes tick modulo it.
     */
    private int cycleLength;

    private Paint paint;
    private Bitmap bgBottom;
    private Bitmap bgCenter;
    private Bitmap bgTop;
    private Matrix matrix;
    /**
     * Radius of the center and top layers in pixels; 0 until onSizeChanged runs.
     */
    private int radius;

    public String text = "抢";
    private int tick = 0;
    private boolean paused = false;

    public OrderActionButton(Context context) {
        this(context, null);
    }

    public OrderActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OrderActionButton);
        cycleLength = (int) a.getDimension(0, DensityUtils.dpToPx(getContext(), 11));
        // 未设置文字属性时保留默认文字
        String attrText = a.getString(1);
        if (attrText != null) {
            text = attrText;
        }
        a.recycle();

        loadResources();
    }

    private void loadResources() {
        bgBottom = BitmapFactory.decodeResource(getContext().getResources(),
                R.mipmap.ic_order_msg_action_bg_bottom);
        bgCenter = BitmapFactory.decodeResource(getContext().getResources(),
                R.mipmap.ic_order_msg_action_bg_center);
        bgTop = BitmapFactory.decodeResource(getContext().getResources(),
                R.mipmap.ic_order_msg_action_bg_top);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextSize(DensityUtils.dpToPx(getContext(), 14));
    }

    /**
     * Scales bgBottom to 2 * (radius + tick) on each axis; a 100 px bitmap with radius 40 and tick
     * 5 gets factor 45 / 50 = 0.9, giving 90 px. The same matrix is reused by the center and top
     * steps.
     */
    private void updateMatrix(int tick) {
        if (matrix == null) {
            matrix = new Matrix();
        } else {
            matrix.reset();
        }
        matrix.postScale((radius + tick) * 1f / (bgBottom.getWidth() * 0.5f),
                (radius + tick) * 1f / (bgBottom.getHeight() * .5f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paused) {
            return;
        }

        canvas.save();
        int cycle = tick % cycleLength;
        updateMatrix(cycle);
        float alpha = alphaAt(cycle);
        float[] offsets = offsetAt(cycle);
        canvas.translate(offsets[0], offsets[1]);
        paint.setAlpha((int) alpha);
        canvas.drawBitmap(bgBottom, matrix, paint);
        canvas.restore();

        // The second ring starts once the first has run half a cycle, then stays half a cycle
        // apart; with cycleLength 22, cycle 5 pairs with 16 and 16 with 5.
        if (tick >= cycleLength / 2) {
            canvas.save();
            int cycle2 = cycle > cycleLength / 2 ? cycle - cycleLength / 2 : cycle + cycleLength / 2;
            updateMatrix(cycle2);
            alpha = alphaAt(cycle2);
            offsets = offsetAt(cycle2);
            canvas.translate(offsets[0], offsets[1]);
            paint.setAlpha((int) alpha);
            canvas.drawBitmap(bgBottom, matrix, paint);
            canvas.restore();
        }

        // center
        paint.setAlpha(255);
        matrix.reset();
        canvas.save();
        // Both fixed layers fill a 2 * radius square centred in the view.
        canvas.translate(getWidth() / 2 - radius, getHeight() / 2 - radius);
        matrix.postScale(2f * radius / bgCenter.getWidth(),
                2f * radius / bgCenter.getHeight());
        canvas.drawBitmap(bgCenter, matrix, paint);
        canvas.restore();

        // top
        matrix.reset();
        canvas.save();
        canvas.translate(getWidth() / 2 - radius, getHeight() / 2 - radius);
        matrix.postScale(2f * radius / bgTop.getWidth(),
                2f * radius / bgTop.getHeight());
        canvas.drawBitmap(bgTop, matrix, paint);
        canvas.restore();

        // Setting the color also restores full alpha for the text.
        paint.setColor(Color.WHITE);
        Rect textBound = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBound);
        int x = (getWidth() / 2) - (textBound.width() / 2);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Centres the font's top-to-bottom box in the measured height, then turns that into a
        // baseline by subtracting the negative top metric.
        int y = (getMeasuredHeight() - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
        canvas.drawText(text, 0, text.length(), x, y, paint);


        tick++;
        postInvalidateDelayed(20);
    }

    /**
     * Since width / 2 - radius equals cycleLength, alpha falls linearly from 255; with cycleLength
     * 30, cycle 15 gives 127.5, cast to 127.
     */
    private float alphaAt(int cycle) {
        return (1f - (cycle * 1f) / (getWidth() / 2 - radius)) * 255;
    }

    /**
     * The ring is drawn 2 * (radius + cycle) wide, so this shift centres it horizontally; the same
     * width-based value is used vertically.
     */
    private float[] offsetAt(float cycle) {
        float offset = getWidth() / 2 - cycle - radius;
        return new float[]{offset, offset};
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        tick = 0;
        radius = getWidth() / 2 - cycleLength;
    }

    /**
     * Only paused-to-running invalidates, since a running view already reschedules itself.
     */
    public void setPause(boolean paused) {
        if (!paused && this.paused) {
            postInvalidate();
        }
        this.paused = paused;
    }
}
