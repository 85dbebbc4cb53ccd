/*
 * A RelativeLayout that can force its height to its width times a scale factor and can cut its
 * four corners to rounded arcs. The scale and corner radius are read once from layout attributes
 * in the constructor. A positive radius creates the two paints, and the non-null layer paint is
 * what switches draw onto its offscreen route. On that route, children are rendered into a bitmap,
 * the corner regions are erased, and the bitmap is copied to the real canvas.
 */
package com.elnedex.yuebaobao.ui.view.square_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import cn.ciciyy.cc.R;

/** 需要设置宽度 高度自适应的 */
public class RatioRelativeLayout extends RelativeLayout {
    // 缩放比例：高/宽
    protected float scale;

    // bitmap 画笔
    private Paint layerPaint;
    // 圆角画笔
    private Paint cornerPaint;
    // 角的大小
    private int cornerRadius;

    public RatioRelativeLayout(final Context context) {
        this(context, null);
    }

    public RatioRelativeLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioRelativeLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    private void initAttributes(final AttributeSet attrs) {
        final TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.RatioRelativeLayout);
        // Index 1 is read as a float with -1 as the default, and onMeasure treats -1 as "measure
        // normally".
        this.scale = typedArray.getFloat(1, -1);
        this.cornerRadius = typedArray.getDimensionPixelSize(0, 0);
        typedArray.recycle();
        // The paints exist only for a positive radius, so a radius of 0 keeps the plain drawing
        // path.
        if (this.cornerRadius > 0) {
            // 擦除四个角的画笔
            this.cornerPaint = new Paint();
            this.cornerPaint.setColor(Color.WHITE);
            this.cornerPaint.setAntiAlias(true);
            // DST_OUT removes destination pixels wherever this paint's opaque alpha lands, so the
            // filled corner shapes become transparent; the white colour matters only for its
            // alpha.
            this.cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

            // 画离屏的bitmap
            this.layerPaint = new Paint();
            this.layerPaint.setXfermode(null);
        }

        // 设置能够画线
        this.setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.layerPaint == null) {
            super.draw(canvas);
            return;
        }

        Canvas bitmapCanvas = null;
        Bitmap offscreenBitmap = null;

        try {
            // A bitmap the size of the view is allocated on every frame; a zero width or height
            // makes createBitmap throw, which leaves bitmapCanvas null.
            offscreenBitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(offscreenBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError error) {
            if (offscreenBitmap != null && !offscreenBitmap.isRecycled()) {
                offscreenBitmap.recycle();
            }
            System.gc();
        }

        // If allocation failed, nothing at all is drawn for this frame.
        if (bitmapCanvas == null) {
            return;
        }

        // Children must be rendered before the corners are erased, because erasing an empty bitmap
        // would have no effect.
        super.draw(bitmapCanvas);
        drawRoundCorners(bitmapCanvas);
        canvas.drawBitmap(offscreenBitmap, 0, 0, this.layerPaint);
        // The bitmap is recycled right after copying, since the next frame allocates a fresh one.
        offscreenBitmap.recycle();

    }

    public float getScale() {
        return this.scale;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // With a width spec of 300 and a scale of 0.5, the height becomes exactly 150. The cast
        // truncates, so a scale of 0.333 gives 99.
        if (this.scale == -1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (widthSize * this.scale), MeasureSpec.EXACTLY));
        }
    }

    /**
     * @param scale default -1
     */
    public void setScale(float scale) {
        // The value is used by the next measure pass; setting -1 restores normal measuring.
        this.scale = scale;
        invalidate();
    }

    private void drawRoundCorners(Canvas canvas) {

        // Each corner is one subpath: it starts r away along one edge, runs to the corner point,
        // continues r along the other edge, then arcs back along the inscribed quarter circle. For
        // r = 20, the top-left shape is bounded by (0,20), (0,0), (20,0) and the arc of the oval
        // (0,0,40,40), and only that sliver is filled and erased.
        Path path = new Path();
        // 左上角
        path.moveTo(0, this.cornerRadius);
        path.lineTo(0, 0);
        path.lineTo(this.cornerRadius, 0);
        path.arcTo(new RectF(0, 0, this.cornerRadius * 2, this.cornerRadius * 2), -90, -90);
        // 左下角
        path.moveTo(0, this.getHeight() - this.cornerRadius);
        path.lineTo(0, this.getHeight());
        path.lineTo(this.cornerRadius, this.getHeight());
        path.arcTo(new RectF(0, this.getHeight() - this.cornerRadius * 2, this.cornerRadius * 2, this.getHeight()), 90, 90);
        // 右下角
        path.moveTo(this.getWidth() - this.cornerRadius, this.getHeight());
        path.lineTo(this.getWidth(), this.getHeight());
        path.lineTo(this.getWidth(), this.getHeight() - this.cornerRadius);
        path.arcTo(new RectF(this.getWidth() - this.cornerRadius * 2, this.getHeight() - this.cornerRadius * 2, this.getWidth(), this.getHeight()), 0,
                90);
        // 右上角
        path.moveTo(this.getWidth(), this.cornerRadius);
        path.lineTo(this.getWidth(), 0);
        path.lineTo(this.getWidth() - this.cornerRadius, 0);
        path.arcTo(new RectF(this.getWidth() - this.cornerRadius * 2, 0, this.getWidth(), this.cornerRadius * 2), -90, 90);
        path.close();
        canvas.drawPath(path, this.cornerPaint);
    }

}
