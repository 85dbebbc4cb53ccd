package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Circle image view for avatars: the picture always fills the circle (centre crop).
 */
public class FixCircleImageView extends CircleImageView {

    public FixCircleImageView(Context context) {
        super(context);
    }

    public FixCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Any requested type, including an XML scaleType or the parent constructor's call, ends up
        // as centre crop.
        super.setScaleType(ScaleType.CENTER_CROP);
    }
}
