/*
 * A text view that draws its text underlined and anti-aliased, with the paint flags set once it
 * has been inflated from XML.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class UnderlineTextView extends AppCompatTextView {

    public UnderlineTextView(Context context) {
        super(context);
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnderlineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        TextPaint paint = getPaint();
        paint.setAntiAlias(true);//抗锯齿
        // setFlags replaces every paint flag, so only underline and anti-alias remain; this runs
        // in onFinishInflate, so a view built in code does not get the underline.
        paint.setFlags(TextPaint.UNDERLINE_TEXT_FLAG | TextPaint.ANTI_ALIAS_FLAG);
    }

}
