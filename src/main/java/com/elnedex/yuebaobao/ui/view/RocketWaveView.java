/*
 * View that draws a sine wave rising from the bottom to a level set as a percent, with the wave
 * moved sideways 20 px on each draw. onSizeChanged builds one sine period across the width. Each
 * onDraw rotates that table by offset into shiftedWaves and draws one vertical gradient line per
 * pixel column, from the wave top down to the bottom. Redraws happen only when invalidated, as
 * setPercent does; onDraw does not request the next frame itself.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class RocketWaveView extends View {

    private int viewHeight;
    private int viewWidth;
    private Paint wavePaint;
    private Paint fillPaint;
    //波浪上下浮动的高度
    private float[] waveValues;
    /**
     * Rotation of the wave table in pixels, advanced 20 per draw and reset to 0 once it exceeds
     * the width.
     */
    private int offset = 0;
    //总的波浪偏移量数组
    private float[] shiftedWaves;
    private Paint maskPaint;
    /**
     * Fill level as a percentage, used for both the gradient start and the line tops.
     */
    private int percent;
    LinearGradient gradient;
    private DrawFilter drawFilter;

    public RocketWaveView(Context context) {
        super(context);
        initPaints();
    }

    public RocketWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public RocketWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setColor(Color.GREEN);

        fillPaint = new Paint(wavePaint);
        fillPaint.setColor(Color.parseColor("#88dddddd"));
        fillPaint.setAlpha(255);

        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
    }

    private void shiftWaves() {
        //数组拼装
        int length = waveValues.length - offset;
        // Rotates right by offset: element i lands at i+offset and the last offset elements wrap
        // to the front, e.g. width 4, offset 1 turns [a,b,c,d] into [d,a,b,c].
        System.arraycopy(waveValues, 0, shiftedWaves, offset, length);
        System.arraycopy(waveValues, length, shiftedWaves, 0, offset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        shiftWaves();
        // Lines are drawn into an offscreen layer that restoreToCount composites back onto the
        // canvas.
        int layerId = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas
                .ALL_SAVE_FLAG);

        //画每条上下浮动的线

        int[] colors = new int[]{0xFFFFF9BA, 0xFF97E8F9};

        // The gradient runs from 80 px above the fill level to the bottom and mirrors beyond; e.g.
        // height 400, percent 50 gives a start y of 120.
        gradient = new LinearGradient(0, viewHeight - percent * viewHeight / 100 - 80, 0,
                viewHeight, colors, null, Shader.TileMode.MIRROR);

        wavePaint.setShader(gradient);

        for (int i = 0; i < viewWidth; i++) {
            // startY centres a square of side viewWidth vertically, and the fill rises by percent
            // of the width (integer division). E.g. width 200, height 400, percent 50: startY 100,
            // bottom 300, top 200 minus the wave value.
            int startY = (viewHeight - viewWidth) / 2;
            canvas.drawLine(i, viewHeight - shiftedWaves[i] - startY - percent * viewWidth / 100,
                    i, viewHeight - startY, wavePaint);
        }

        //绘制目标图像
        canvas.restoreToCount(layerId);
        offset += 20; //这个数决定波浪移动的速度
        if (offset > viewWidth) {
            offset = 0;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        waveValues = new float[w];
        shiftedWaves = new float[w];
        offset = 0;

        for (int i = 0; i < viewWidth; i++) {
            // One full sine period across the width with amplitude 5 px; e.g. for width 200, i=50
            // gives 5 and i=150 gives -5.
            waveValues[i] = (float) (5.0 * Math.sin(2 * Math.PI * i / w));
        }

    }

    public void setPercent(int percent) {
        this.percent = percent;
        // postInvalidate allows this to be called from a thread other than the main one.
        postInvalidate();
    }
}
