/*
 * Draws text with a black outline. It keeps a second, private TextView built from the same
 * attributes, gives that view's paint a 4-pixel stroke style, and draws it onto this view's canvas
 * before the normal text. Measure, layout and layout params are mirrored to it so both texts line
 * up, and text is copied across during measurement.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class StrokeTextView extends AppCompatTextView {
    private TextView strokeView = null;

    public StrokeTextView(Context context) {
        super(context);
        strokeView = new TextView(context);
        initStroke();

    }

    public void initStroke() {
        TextPaint strokePaint = strokeView.getPaint();
        strokePaint.setStrokeWidth(4);//描边宽度
        strokePaint.setStyle(Paint.Style.STROKE);
        // The stroke copy takes gravity only here, at construction; later setGravity calls on this
        // view do not reach it.
        strokeView.setTextColor(Color.parseColor("#000000"));//描边颜色
        strokeView.setGravity(getGravity());
    }


    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeView = new TextView(context, attrs);
        initStroke();
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        strokeView = new TextView(context, attrs, defStyle);
        initStroke();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The outline is drawn first so the normal fill paints over its inner half.
        strokeView.draw(canvas);
        super.onDraw(canvas);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        strokeView.layout(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //如果信息一致
        if (strokeView.getText() != null && strokeView.getText().equals(getText())) {
            //不需要在赋值
        } else {

            //同步描边文字
            strokeView.setText(getText());

            // Text is copied only when it changed, so each pass does not reset it; the redraw then
            // picks up the new outline.
            postInvalidate();
        }

        strokeView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        //设置params
        strokeView.setLayoutParams(params);
    }


}
