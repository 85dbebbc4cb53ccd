/*
 * Shakes a view horizontally with a back-and-forth translationX whose swings shrink, repeating
 * until stop is called. start builds a one-second linear ObjectAnimator with a 1.2 s start delay,
 * and its end listener starts a new cycle while running is true. The running flag also keeps a
 * second start from stacking another animator.
 */
package com.elnedex.yuebaobao.ui.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.elnedex.yuebaobao.util.DensityUtils;

public class ViewShaker {
    private View view;
    private ObjectAnimator animator;
    private boolean running;

    /**
     * 抖动偏移量(px)，依次递减
     */
    private final int shakeOffsetLarge;
    private final int shakeOffsetSmall;
    private final int shakeOffsetTiny;


    public ViewShaker(View view) {
        this.view = view;
        // The offsets are pixel values: 4.1 dp and 2 dp are rounded, and 1 dp uses dpToPx.
        shakeOffsetLarge = DensityUtils.dpToPxRounded(view.getContext(), 4.1f);
        shakeOffsetSmall = DensityUtils.dpToPxRounded(view.getContext(), 2f);
        shakeOffsetTiny = DensityUtils.dpToPx(view.getContext(), 1);
    }

    /**
     * Can be called before start, because the animator is checked for null; running is cleared
     * first.
     */
    public void stop() {
        running = false;
        if (view.getAnimation() != null) {
            view.getAnimation().cancel();
        }
        if (animator != null) {
            animator.cancel();
        }
        if (view != null) {
            view.clearAnimation();
        }
    }

    public void start() {
        // A start while already running does nothing, so only one animator loops at a time.
        if (running) return;
        running = true;
        // Ten keyframes: two full swings at the large offset, then one each at the small and tiny
        // offsets, then rest at 0. That gives nine segments of about 111 ms each across 1000 ms.
        animator = ObjectAnimator.ofFloat(view, "translationX", 0, shakeOffsetLarge, -shakeOffsetLarge, shakeOffsetLarge, -shakeOffsetLarge, shakeOffsetSmall, -shakeOffsetSmall, shakeOffsetTiny, -shakeOffsetTiny, 0);
        animator.setDuration(1000);

        animator.setInterpolator(new LinearInterpolator());// 不使用默认的AccelerateDecelerateInterpolator

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Each cycle restarts itself after its 1.2 s start delay. stop() sets running to
                // false first, and cancel triggers onAnimationEnd, which then does not call
                // start() again.
                if (!running) return;
                // running is reset so the nested start passes its guard; each cycle creates a new
                // animator that replaces the field.
                running = false;
                start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // The delay applies to every cycle, so the first shake begins 1.2 s after start and a full
        // cycle lasts 2.2 s.
        animator.setStartDelay(1200);

        animator.start();
    }

}
