/*
 * A tap-to-repeat (combo) button. Each tap on the root view notifies the callback, restarts a
 * five-second countdown and replays a short pulse animation. The countdown and the animation are
 * built lazily on first use and then reused. Detaching stops the timer and drops it, so the next
 * tap builds a fresh one. findCachedView memoizes view lookups for both.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.i.countdown.CountDownTimer;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 连击
 *
 */
public final class GiftContinueView extends BaseConstraintLayout {
    @Nullable
    private ContinueCallback callBack;
    @Nullable
    private AnimatorSet anim;
    @Nullable
    private CountDownTimer timer;
    /**
     * Created on first lookup, so findCachedView works no matter when it is first called.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * Read only when the timer is first built on a tap, after the constructor has set it to 5.
     */
    private final int maxTime;


    public GiftContinueView(@NotNull Context context) {
        this(context, null, 0);
    }

    public GiftContinueView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftContinueView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.maxTime = 5;
    }

    private final void initTimer() {
        if (this.timer == null) {
            // Runs maxTime × 1000 = 5000 ms, ticking every 100 ms. The label shows the remaining
            // time in tenths of a second, so 4300 ms displays "43".
            this.timer =  new CountDownTimer((long)getMaxTime() * 1000L, 100L) {
                @Override
                protected void onTick(long millisUntilFinished) {
                    super.onTick(millisUntilFinished);
                    TextView textView = (AppCompatTextView) findCachedView(R.id.tv);
                    if (textView != null) {
                        textView.setText(String.valueOf(millisUntilFinished / 100));
                    }

                }

                @Override
                public void removeCallbacks() {
                    super.removeCallbacks();
                    GiftContinueView.ContinueCallback callback = getCallBack();
                    if (callback != null) {
                        callback.onFinish();
                    }

                    TextView textView = (AppCompatTextView) findCachedView(R.id.tv);
                    if (textView != null) {
                        textView.setText("0");
                    }

                }
            };
        }

    }

    @Override
    public void initView() {
        inflate(getContext(), R.layout.layout_gift_continue, this);
        ((ConstraintLayout) findCachedView(R.id.root)).setOnClickListener((new OnClickListener() {
            public final void onClick(View it) {
                GiftContinueView.ContinueCallback callback = getCallBack();
                if (callback != null) {
                    callback.onClick2();
                }

                startTimer();
                playAnim();
            }
        }));
    }

    private final void initAnim() {
        if (this.anim == null) {
            this.anim = new AnimatorSet();
            AnimatorSet shrink = new AnimatorSet();
            // Three steps scale both axes 1.0→0.9, then 0.9→1.1, then 1.1→1.0, played in sequence.
            // setDuration(100) on the outer set applies to each step, so one pulse lasts about 300
            // ms.
            shrink.playTogether(ObjectAnimator.ofFloat((ConstraintLayout) findCachedView(R.id.root), "scaleX", new float[]{1.0F, 0.9F}), ObjectAnimator.ofFloat((ConstraintLayout) findCachedView(R.id.root), "scaleY", new float[]{1.0F, 0.9F}));
            AnimatorSet grow = new AnimatorSet();
            grow.playTogether(ObjectAnimator.ofFloat((ConstraintLayout) findCachedView(R.id.root), "scaleX", new float[]{0.9F, 1.1F}), ObjectAnimator.ofFloat((ConstraintLayout) findCachedView(R.id.root), "scaleY", new float[]{0.9F, 1.1F}));
            AnimatorSet restore = new AnimatorSet();
            restore.playTogether(ObjectAnimator.ofFloat((ConstraintLayout) findCachedView(R.id.root), "scaleX", new float[]{1.1F, 1.0F}), ObjectAnimator.ofFloat((ConstraintLayout) findCachedView(R.id.root), "scaleY", new float[]{1.1F, 1.0F}));
            AnimatorSet animSet = this.anim;
            if (animSet != null) {
                animSet.playSequentially(shrink, grow, restore);
            }

            animSet = this.anim;
            if (animSet != null) {
                animSet.setDuration(100L);
            }

        }
    }

    /**
     * Cancelling before start makes rapid taps restart the pulse from the beginning instead of
     * stacking runs; synchronized serializes concurrent callers.
     */
    public final synchronized void playAnim() {
        AnimatorSet animSet = this.anim;
        if (animSet != null) {
            animSet.cancel();
        }

        this.initAnim();
        animSet = this.anim;
        if (animSet != null) {
            animSet.start();
        }

    }

    /**
     * Stopping the old timer before starting makes every tap reset the countdown to full rather
     * than run a second timer alongside it.
     */
    public final synchronized void startTimer() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.stop();
        }

        this.initTimer();
        countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.start();
        }

    }

    @Nullable
    public final GiftContinueView.ContinueCallback getCallBack() {
        return this.callBack;
    }

    public final void setCallBack(@Nullable GiftContinueView.ContinueCallback callBack) {
        this.callBack = callBack;
    }

    @Nullable
    public final AnimatorSet getAnim() {
        return this.anim;
    }

    public final void setAnim(@Nullable AnimatorSet anim) {
        this.anim = anim;
    }

    @Nullable
    public final CountDownTimer getTimer() {
        return this.timer;
    }

    public final void setTimer(@Nullable CountDownTimer timer) {
        this.timer = timer;
    }

    public final int getMaxTime() {
        return this.maxTime;
    }

    /**
     * Only the timer is released here; the animation set is kept and reused if the view is
     * attached again.
     */
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.stop();
        }

        this.timer = null;
    }

    // 缓存 findViewById 的结果
    public View findCachedView(int id) {
        // A lookup that finds nothing stores null, and the next get also returns null, so missing
        // ids are searched again on every call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }


    /**
     * onClick2 fires on every tap of the root; onFinish fires from the timer's removeCallbacks
     * override.
     */
    public interface ContinueCallback {
        void onFinish();
        void onClick2();
    }
}
