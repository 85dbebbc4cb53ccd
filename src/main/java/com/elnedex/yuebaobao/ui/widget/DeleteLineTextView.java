/*
 * Draws the usual TextView text, then a 2px line in the red_dot colour across the full width at
 * half the view's height, so the line spans the whole view rather than just the text.
 */
package com.elnedex.yuebaobao.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.ciciyy.cc.R;

@SuppressLint("AppCompatCustomView")
public class DeleteLineTextView extends TextView {

    public DeleteLineTextView(Context context) {
        super(context);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A new Paint is built on every draw. setFlags replaces all flags, so only anti-aliasing
        // remains after it; the visible line comes from drawLine.
        Paint paint = new Paint();
        paint.setColor(getContext().getResources().getColor(R.color.red_dot));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrikeThruText(true);
        paint.setStrokeWidth(2);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // The text is drawn first so the line lies on top of it.
        super.onDraw(canvas);
        // 在文字垂直居中处画一条横线
        canvas.drawLine(0, getHeight() / 2.0f, 1.0f * getWidth(), getHeight() / 2.0f, paint);
    }

    public DeleteLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
