/*
 * Draws the circular image through the parent class, then strokes a full ring over it whose color
 * blends top to bottom between two fixed colors. Every constructor sets the paint up once; only
 * the gradient shader is rebuilt on each draw.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.elnedex.yuebaobao.util.DensityUtils;

public class ImageViewWithRing extends CircleImageView {

    private Paint ringPaint;
    private int[] ringColors;

    public ImageViewWithRing(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 2));
        ringColors = new int[]{
                Color.parseColor("#bcda59ff"),
                Color.parseColor("#bc2319ed")
        };
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Uses the shorter side, so on a non-square view the ring sits in the top-left square
        // rather than the center.
        int width = Math.min(getHeight(), getWidth());
        // Half the stroke width is inset so the whole stroke stays inside the view: a 4px stroke
        // on a 100px view gives a rect from 2 to 98.
        float strokeWidth = ringPaint.getStrokeWidth() * 0.5f;
        RectF ringRect = new RectF(strokeWidth, strokeWidth, width - strokeWidth, width - strokeWidth);
        LinearGradient linearGradient = new LinearGradient(0f, 0f, 0f, width, ringColors, null, Shader.TileMode.CLAMP);

        ringPaint.setShader(linearGradient);

        canvas.drawArc(ringRect, 0, 360, false, ringPaint);
    }

    public ImageViewWithRing(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ImageViewWithRing(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }
}
