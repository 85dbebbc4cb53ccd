package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Image span for chat lines (badges, emblems) drawn centred on the text line instead of on its
 * baseline.
 */
public class ChatImageSpan extends ImageSpan {

    public ChatImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public ChatImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    /** The image with the size set by setSize; null draws it at its own size. */
    private Drawable sized;

    /** Draws the image at width x height px instead of its own size. */
    public void setSize(int width, int height) {
        // The drawable is kept so that later getDrawable calls reuse it and its bounds. setSize
        // must run before the span is measured.
        sized = super.getDrawable();
        sized.setBounds(0, 0, width, height);
    }

    @Override
    public Drawable getDrawable() {
        return sized != null ? sized : super.getDrawable();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        android.graphics.Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            int drawableHeight = rect.bottom - rect.top;
            // Worked example: ascent -40 and descent 10 give fontHeight 50 and centerY -15. A 30
            // px image then spans -30 to 0.
            int centerY = pfm.ascent + fontHeight / 2;
            fm.ascent = centerY - drawableHeight / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY + drawableHeight / 2;
            fm.descent = fm.bottom;
        }
        // The span is as wide as the image's right bound, which is its width when bounds start at
        // 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline, and (descent + ascent) / 2 is the text centre relative to it. For
        // example, y 100, ascent -40 and descent 10 centre at 85, so a 30 px image has its top at
        // 70.
        int transY = y + (fm.descent + fm.ascent) / 2 - (d.getBounds().bottom - d.getBounds().top) / 2;
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
