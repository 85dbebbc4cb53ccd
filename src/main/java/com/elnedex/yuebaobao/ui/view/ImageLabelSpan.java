/*
 * An ImageSpan that draws its drawable and then paints the spanned text over it. The text is
 * centered horizontally on the drawable and vertically in the line, then shifted by offsetX and
 * offsetY.
 */
package com.elnedex.yuebaobao.ui.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 图片文字混排
 *
 */

public class ImageLabelSpan extends ImageSpan {
    private int textColor = Color.GRAY;
    private int textSize = 20;
    private float offsetX;
    private float offsetY;

    public ImageLabelSpan(Drawable d, int textColor, int textSize, float offsetX, float offsetY) {
        super(d);
        this.textColor = textColor;
        this.textSize = textSize;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * 先绘制图片，再在图片上居中绘制文字
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        String word = text.subSequence(start, end).toString();
        Rect textRect = new Rect();
        // The size is set before measuring so that the bounds match the text drawn later. The
        // size, color and typeface stay set on the caller's Paint afterwards.
        paint.setTextSize(textSize);
        paint.getTextBounds(word, 0, word.length(), textRect);
        super.draw(canvas, word, start, end, x, top, y, bottom, paint);
        paint.setColor(textColor);
        paint.setTypeface(Typeface.create("normal", Typeface.NORMAL));
        // With x 10, a drawable 60 wide, text 20 wide and offsetX 0, the text starts at 10 + 30 -
        // 10 = 30. With top 0, bottom 40 and text height 10, the baseline is 20 + 5 = 25. The
        // halving uses integer division.
        canvas.drawText(word,
                x + getDrawable().getBounds().width()/2 - textRect.width()/2 + offsetX,
                (top + bottom) / 2 + textRect.height() / 2 + offsetY, paint);
    }
}
