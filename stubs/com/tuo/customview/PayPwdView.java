// Stand-in for PayPwdView (com.tuo.customview): a numeric password field drawn as a row of boxes
// with a dot for each digit entered.
package com.tuo.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

public class PayPwdView extends EditText {
    private static final int LENGTH = 6;
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public PayPwdView(Context context) {
        this(context, null);
    }

    public PayPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        setTextColor(Color.TRANSPARENT);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(0xFFCCCCCC);
        border.setStrokeWidth(2f);
        dot.setColor(0xFF333333);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / (float) LENGTH;
        float h = getHeight();
        int filled = getText() == null ? 0 : getText().length();
        for (int i = 0; i < LENGTH; i++) {
            rect.set(i * w + 1, 1, (i + 1) * w - 1, h - 1);
            canvas.drawRect(rect, border);
            if (i < filled) canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(w, h) / 8f, dot);
        }
    }
}
