/*
 * Clips its children to a rounded diamond. Each frame is drawn into an offscreen layer, and then
 * four corner regions are erased from that layer before it is composited back. Each corner region
 * is bounded by a cubic curve between the midpoints of two adjacent edges. The two paints set up
 * in the constructor drive this: one composites the layer plainly and the other cuts corners out
 * of it.
 */
package com.elnedex.yuebaobao.room.ui.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 棱形裁切的ViewGroup
 */
public final class RhombusLayout extends ConstraintLayout {

    /**
     * Antialiased DST_OUT paint: wherever a mask path is filled, the layer's existing pixels are
     * removed, so its own color never shows.
     */
    private final Paint maskPaint;
    private final Paint layerPaint;

    @Override
    public void dispatchDraw(@NotNull Canvas canvas) {
        // Children are drawn into this separate layer first, so the corner erasing affects only
        // their pixels and not whatever lies behind the view.
        canvas.saveLayer(new RectF(0.0F, 0.0F, ((float)canvas.getWidth()), (float)canvas.getHeight()), layerPaint, 31);
        super.dispatchDraw(canvas);
        // Half the view width. The vertical extent is also derived from it, so the curves assume a
        // square view. Example: a width of 200 gives 100 and a bezel of 10, and the first curve
        // runs from (0,100) via controls (0,60) and (60,0) to (100,0).
        float width = (float)getWidth() / 2.0F;
        float bezel = width / 10;
        Path path = new Path();
        path.moveTo(0F, width);
        path.cubicTo(0F, width / 2F + bezel, width / 2F + bezel, 0F, width, 0F);
        path.lineTo(0F, 0F);
        path.lineTo(0F, width);
        path.close();
        canvas.drawPath(path, maskPaint);
        path.moveTo(width, 0F);
        path.cubicTo(width * 1.5F - bezel, 0F, width * 2F, width / 2F + bezel, width * 2F, width);
        path.lineTo(width * 2F, 0F);
        path.lineTo(width, 0F);
        path.close();
        canvas.drawPath(path, maskPaint);
        path.moveTo(2F * width, width);
        path.cubicTo(width * 2F, width * 1.5f - bezel, width * 1.5F - bezel, width * 2F, width, width * 2F);
        path.lineTo(width * 2F, width * 2F);
        path.lineTo(2F * width, width);
        path.close();
        canvas.drawPath(path, maskPaint);
        path.moveTo(width, 2F * width);
        path.cubicTo(width / 2F + bezel, width * 2F, 0F, width * 1.5F - bezel, 0F, width);
        path.lineTo(0F, 2F * width);
        path.lineTo(width, 2F * width);
        path.close();
        canvas.drawPath(path, maskPaint);
        canvas.restore();
    }

    public RhombusLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(1, (Paint)null);
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        layerPaint = new Paint();
        layerPaint.setXfermode(null);
    }

    // Default-argument bridge: set bits in mask select the default for attrs (2) and defStyleAttr (4)
    public RhombusLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public RhombusLayout(@NotNull Context context) {
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    public RhombusLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }
}
