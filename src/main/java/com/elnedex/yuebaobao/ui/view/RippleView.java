package com.elnedex.yuebaobao.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * One ripple around a seat's avatar: a ring that grows from the ripple radius to radius times
 * scale while fading out, drawn once per start().
 */
public class RippleView extends View {

    private static final long DURATION = 1000L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rippleRadius;
    private float rippleScale = 1.5f;
    private int rippleColor = Color.WHITE;
    /**
     * -1 means idle: nothing is drawn until start() runs.
     */
    private float progress = -1f;
    private ValueAnimator animator;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setRippleRadius(float radius) {
        rippleRadius = radius;
        invalidate();
    }

    public void setRippleScale(float scale) {
        rippleScale = scale;
    }

    public void setRippleColor(int color) {
        rippleColor = color;
    }

    /** Plays the ripple from the start; a running one restarts. */
    public void start() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(DURATION);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            });
        }
        // Cancelling first makes a running ripple restart from 0 instead of continuing.
        animator.cancel();
        animator.start();
    }

    public void startRipple() {
        start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
        }
        // Reset so the cancelled ripple's last frame does not stay on screen.
        progress = -1f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so it no longer invalidates a view that is gone.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // At progress 1 the ring is fully transparent, so idle and finished frames draw nothing.
        if (progress < 0f || progress >= 1f) {
            return;
        }
        // With no radius set, the ring ends exactly at the view's edge. A 120 px view with scale
        // 1.5 starts at 40 and ends at 60.
        float base = rippleRadius > 0 ? rippleRadius : Math.min(getWidth(), getHeight()) / 2f / rippleScale;
        float radius = base * (1f + (rippleScale - 1f) * progress);
        paint.setColor(rippleColor);
        // Alpha falls from 60% of the colour's own alpha to 0: opaque white starts at 153.
        paint.setAlpha((int) (Color.alpha(rippleColor) * (1f - progress) * 0.6f));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
