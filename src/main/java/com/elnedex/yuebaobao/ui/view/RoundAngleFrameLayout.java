package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.ciciyy.cc.R;

/**
 * Frame layout clipped to a rectangle with rounded corners (roundWidth by roundHeight, 5dp unless set).
 */
public class RoundAngleFrameLayout extends FrameLayout {

    private float roundWidth;
    private float roundHeight;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundAngleFrameLayout(Context context) {
        this(context, null);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        // 5dp in pixels, for example 15 px at density 3. The XML attributes override it.
        roundWidth = 5 * density;
        roundHeight = 5 * density;
        if (attrs != null) {
            // Reads the RoundAngleImageView attributes, so the same attrs serve this layout.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView);
            roundWidth = a.getDimension(R.styleable.RoundAngleImageView_roundWidth, roundWidth);
            roundHeight = a.getDimension(R.styleable.RoundAngleImageView_roundHeight, roundHeight);
            a.recycle();
        }
        // Without this, a FrameLayout with no background skips draw() and only dispatches to its
        // children, so the clip would never apply.
        setWillNotDraw(false);
    }

    public void setRound(float width, float height) {
        roundWidth = width;
        roundHeight = height;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        clipPath.reset();
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(rect, roundWidth, roundHeight, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
