// Stand-in for the BarrageView library (com.orient.tea.barragephoto): adapter-made item views that
// fly across the view from right to left in lanes.
package com.orient.tea.barragephoto.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import com.orient.tea.barragephoto.adapter.BarrageAdapter;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class BarrageView extends FrameLayout {
    public static final int GRAVITY_TOP = 1;
    public static final int GRAVITY_MIDDLE = 2;
    public static final int GRAVITY_BOTTOM = 4;
    public static final int GRAVITY_FULL = 7;

    /** How items fly: lanes used, launch interval, speed (dp/s, with a random wave) and clicks. */
    public static class Options {
        int gravity = GRAVITY_TOP;
        long interval = 500;
        int speed = 200;
        int wave = 20;
        int model = 1;
        int repeat = 1;
        boolean clickable = true;

        public Options setGravity(int gravity) { this.gravity = gravity; return this; }
        public Options setInterval(long interval) { this.interval = interval; return this; }
        public Options setSpeed(int speed, int wave) { this.speed = speed; this.wave = wave; return this; }
        public Options setModel(int model) { this.model = model; return this; }
        public Options setRepeat(int repeat) { this.repeat = repeat; return this; }
        public Options setClick(boolean clickable) { this.clickable = clickable; return this; }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LinkedList<View> queue = new LinkedList<>();
    private final List<Animator> running = new ArrayList<>();
    private final Random random = new Random();
    private Options options = new Options();
    private long lastLaunch;
    private int nextLane;

    public BarrageView(Context context) {
        super(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOptions(Options options) {
        if (options != null) this.options = options;
    }

    public void setAdapter(BarrageAdapter<?> adapter) {
        adapter.setBarrageView(this);
    }

    /** Queues an item view; items leave at least the option interval apart. */
    public void addBarrageItem(View view) {
        queue.add(view);
        launchNext();
    }

    private void launchNext() {
        if (queue.isEmpty()) return;
        long wait = lastLaunch + options.interval - System.currentTimeMillis();
        if (wait > 0) {
            handler.postDelayed(this::launchNext, wait);
            return;
        }
        lastLaunch = System.currentTimeMillis();
        View view = queue.removeFirst();
        view.setClickable(options.clickable);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int itemHeight = Math.max(1, view.getMeasuredHeight());
        int lanes = Math.max(1, getHeight() / itemHeight);
        int lane = nextLane++ % lanes;
        view.setTranslationY(lane * itemHeight);
        float density = getResources().getDisplayMetrics().density;
        float pxPerSecond = Math.max(1f, (options.speed + (options.wave > 0 ? random.nextInt(options.wave) : 0)) * density);
        float distance = getWidth() + view.getMeasuredWidth();
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationX", getWidth(), -view.getMeasuredWidth());
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration((long) (distance / pxPerSecond * 1000));
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                running.remove(animation);
                removeView(view);
            }
        });
        running.add(anim);
        anim.start();
        if (!queue.isEmpty()) handler.postDelayed(this::launchNext, options.interval);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        queue.clear();
        for (Animator a : new ArrayList<>(running)) a.cancel();
        running.clear();
        removeAllViews();
    }
}
