/*
 * An image span that can force its drawable to a fixed size and centres it on the middle of the
 * text rather than on the baseline. getSize applies the size and stretches the line metrics to fit
 * the image. draw applies the size again and shifts the canvas to that same centre.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class SizedImageSpan extends ImageSpan {
    private int width = 0;
    private int height = 0;

    public SizedImageSpan(Context context, int resId) {
        super(context, resId);
    }

    public SizedImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    /**
     * Both values must be non-zero to take effect; a zero in either keeps the drawable's own
     * bounds.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        Drawable b = getDrawable();
        if (width != 0 && height != 0) {
            b.setBounds(0, 0, width, height);
        }
        canvas.save();

        Rect rect = b.getBounds();
        Paint.FontMetricsInt metrics=paint.getFontMetricsInt();
        // Example: baseline 100, ascent -20 and descent 4 give a text centre of 92, so a 16px-high
        // image is drawn from 84.
        int transY = y + metrics.descent - ((metrics.descent - metrics.ascent) / 2)
                - ((rect.bottom - rect.top) / 2);
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {

        Drawable b = getDrawable();
        if (width != 0 && height != 0) {
            b.setBounds(0, 0, width, height);
        }
        Rect rect = b.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            int fontHeight = metrics.descent - metrics.ascent;
            int centerY = metrics.ascent + fontHeight / 2;

            // These metrics are relative to the baseline: with ascent -20 and descent 4 the centre
            // is -8, so a 30px image sets ascent and top to -23 and descent and bottom to 7.
            fm.ascent = centerY - (rect.bottom - rect.top) / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY + (rect.bottom - rect.top) / 2;
            fm.descent = fm.bottom;
        }

        return rect.right;
    }
}
