/*
 * Fills its whole bounds with a white rounded rectangle whose corner radius is fixed at
 * construction, and draws nothing else.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int radius;

    public IndicatorView(Context ctx, int width, int height, int radius) {
        super(ctx);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#ffffff"));
        this.radius = radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        // The same radius serves for the x and y corners, so a radius of half the height gives
        // round pill ends.
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }
}
