/*
 * A CardView that is always measured with an exact height equal to the size carried by its width
 * spec, which makes it square whenever its width resolves to that size.
 */
package com.elnedex.yuebaobao.ui.view.square_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SquareCardView extends CardView {
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The incoming height spec is ignored. A width spec of 250 yields an exact height of 250.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));
    }

    public SquareCardView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareCardView(@NotNull Context context) {
        this(context, null, 0);
    }

    public SquareCardView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
