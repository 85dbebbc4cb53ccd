package com.elnedex.yuebaobao.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Two translucent sine waves that roll sideways along the bottom of the view while started.
 */
public class WaveView extends View {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float phase;
    private ValueAnimator animator;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backPaint.setColor(Color.argb(70, 255, 255, 255));
        frontPaint.setColor(Color.argb(120, 255, 255, 255));
    }

    public void start() {
        if (animator == null) {
            // The phase runs linearly from 0 to 2π every 2 seconds and repeats. Since sine has
            // period 2π, the wave does not jump when the phase wraps.
            animator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
            animator.setDuration(2000L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(a -> {
                phase = (float) a.getAnimatedValue();
                invalidate();
            });
        }
        // A second call while running does not restart the animation.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the animation so it stops invalidating a view that has left the window.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The back wave is a quarter period (π/2) ahead of the front wave.
        drawWave(canvas, backPaint, phase + (float) Math.PI / 2);
        drawWave(canvas, frontPaint, phase);
    }

    private void drawWave(Canvas canvas, Paint paint, float shift) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        // The wave swings h/8 around the middle line. For h = 200, y stays between 75 and 125.
        float amplitude = h / 8f;
        float base = h / 2f;
        path.reset();
        // The path starts at the bottom-left corner, follows the wave every 4px, then goes to the
        // bottom-right corner and closes. That fills the area under the curve.
        path.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            // One full sine period spans the width of the view.
            float y = base + amplitude * (float) Math.sin(2 * Math.PI * x / w + shift);
            path.lineTo(x, y);
        }
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
