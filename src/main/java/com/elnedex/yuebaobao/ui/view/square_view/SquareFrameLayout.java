/*
 * A FrameLayout whose height is set to its width size times ratio. The ratio comes from an
 * optional layout attribute and defaults to 1, which gives a square.
 */
package com.elnedex.yuebaobao.ui.view.square_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.ciciyy.cc.R;

/**
 * 高度根据宽度和ratio来确认
 */
public class SquareFrameLayout extends FrameLayout {

    /**
     * Height-to-width factor. It stays 1 unless the attribute supplies another value.
     */
    private float ratio = 1;

    public SquareFrameLayout(Context context) {
        this(context, null);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // When the view is created from code, no attributes exist and the ratio stays 1.
        if (attrs == null) {
            // 当前自定义View并没有设置自定义属性，无需获取
            return;
        }
        TypedArray ta = this.getContext().obtainStyledAttributes(attrs, R.styleable.SquareFrameLayout);
        this.ratio = ta.getFloat(0, 1);
        // 解析完成后，及时将TypedArray对象回收
        ta.recycle();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With a width size of 200 and a ratio of 1.5, the height is exactly 300. The product is
        // truncated by the cast.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (width * ratio), MeasureSpec.EXACTLY));
    }
}
