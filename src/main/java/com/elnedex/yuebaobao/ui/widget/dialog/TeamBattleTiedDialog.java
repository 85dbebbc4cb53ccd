/*
 * Celebration dialog for a tied team battle. init fills the MVP avatar and name from the arguments
 * and registers a one-shot layout listener on the left panel; once layout has given the panels
 * their widths, it posts startAnimations and schedules the self-dismiss. playAnimations slides the
 * left and right panels in from off-screen while the VS image scales up after a short delay,
 * keeping both animator sets in fields so onDestroyView can cancel them before the view cache is
 * emptied.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.R$id;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.ui.view.FixCircleImageView;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

public final class TeamBattleTiedDialog extends BaseDialog2 {

    /**
     * Left and right slide-in set; replaced on every playAnimations call.
     */
    private AnimatorSet entranceSet;
    /**
     * Scale-up set for the VS image, started 200 ms after the slide-in.
     */
    private AnimatorSet vsSet;
    private HashMap cachedViews;


    private void playAnimations() {

        ConstraintLayout left = (ConstraintLayout) _$_findCachedViewById(R$id.left);
        ConstraintLayout right = (ConstraintLayout) _$_findCachedViewById(R$id.right);
        // Each panel starts one full width beyond its resting place and moves to 0: a 400 px wide
        // left panel starts at -400 and the right one at +400. Widths are only known after layout,
        // which is why this runs from the layout listener.
        ObjectAnimator leftAnim = ObjectAnimator.ofFloat(left, "translationX", new float[]{-left.getWidth(), 0});
        ObjectAnimator rightAnim = ObjectAnimator.ofFloat(right, "translationX", new float[]{right.getWidth(), 0});
        entranceSet = new AnimatorSet();
        entranceSet.playTogether(leftAnim, rightAnim);
        entranceSet.setDuration(500L);
        // The panels are set visible when the slide begins, so they appear already offset rather
        // than at rest.
        entranceSet.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationStart(@Nullable Animator animation) {
                super.onAnimationStart(animation);
                ConstraintLayout leftView = (ConstraintLayout) _$_findCachedViewById(R$id.left);
                if (leftView != null) leftView.setVisibility(View.VISIBLE);
                ConstraintLayout rightView = (ConstraintLayout) _$_findCachedViewById(R$id.right);
                if (rightView != null) rightView.setVisibility(View.VISIBLE);
            }
        });
        // Accelerating, so the panels start slow and reach their resting place at full speed.
        entranceSet.setInterpolator(new AccelerateInterpolator());
        entranceSet.start();

        vsSet = new AnimatorSet();

        // Both axes grow from 30% to full size together over 300 ms, giving a pop-in of the VS
        // image.
        ObjectAnimator vsAnim = ObjectAnimator.ofFloat((ImageView) _$_findCachedViewById(R$id.vs), "scaleX", new float[]{0.3f, 1});
        ObjectAnimator vsAnim2 = ObjectAnimator.ofFloat((ImageView) _$_findCachedViewById(R$id.vs), "scaleY", new float[]{0.3f, 1});
        vsSet.playTogether(vsAnim, vsAnim2);
        vsSet.setDuration(300L);
        vsSet.addListener(new AnimatorEndListener() {

            @Override
            public void onAnimationStart(@Nullable Animator animation) {
                super.onAnimationStart(animation);
                ImageView vs = (ImageView) _$_findCachedViewById(R$id.vs);
                if (vs != null) {
                    // The VS image is shown 220 ms after the set reports its start, and the lookup
                    // is repeated inside the runnable because the view may be gone by then.
                    vs.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            ImageView vsView = (ImageView) _$_findCachedViewById(R$id.vs);
                            if (vsView != null) vsView.setVisibility(View.VISIBLE);
                        }
                    }, 220);
                }
            }
        });
        vsSet.setStartDelay(200L);
        vsSet.start();
    }

    @Override
    protected void init(@Nullable View view) {
        ConstraintLayout left = (ConstraintLayout) _$_findCachedViewById(R$id.left);
        if (left != null) {
            ViewTreeObserver observer = left.getViewTreeObserver();
            if (observer != null) {
                // The listener removes itself on its first call, so the animations are started at
                // most once per listener.
                observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onGlobalLayout() {
                        ConstraintLayout leftView = (ConstraintLayout) _$_findCachedViewById(R$id.left);
                        if (leftView != null) {
                            ViewTreeObserver onGlobalLayoutListeners = leftView.getViewTreeObserver();
                            if (onGlobalLayoutListeners != null) {
                                onGlobalLayoutListeners.removeOnGlobalLayoutListener(this);
                            }
                        }
                        // Any exception while posting is reported to the crash reporter instead of
                        // crashing the app.
                        try {
                            ConstraintLayout postView = (ConstraintLayout) _$_findCachedViewById(R$id.left);
                            if (postView != null) {
                                // Posting defers the start until after the current layout pass has
                                // finished.
                                postView.post(new Runnable() {
                                    @Override
                                    public final void run() {
                                        TeamBattleTiedDialog.startAnimations(TeamBattleTiedDialog.this);
                                        // The dialog closes itself 2500 ms after the animations
                                        // start. This runnable is on the main handler, not tied to
                                        // the view, so it still runs if the dialog was closed
                                        // sooner, its screen has gone or the app is in the
                                        // background: it closes only a dialog still added, and
                                        // allows the loss of the saved state.
                                        DensityUtils.getMainHandler().postDelayed(new Runnable() {
                                            @Override
                                            public final void run() {
                                                if (isAdded()) dismissAllowingStateLoss();
                                            }
                                        }, 2500);
                                    }
                                });
                            }


                        } catch (Exception e) {
                            CrashReport.postCatchedException(e);
                        }
                    }
                });
            }
        }
        // Arguments are optional; without them the avatar and name are left as inflated.
        Bundle args = getArguments();
        if (args != null) {
            // The avatar URL is resolved for the 200 size style and loaded with Glide tied to this
            // fragment's lifecycle.
            com.bumptech.glide.Glide.with(this).load(ImageUrlUtils.resolveImageUrl(args.getString("headImg"),
                    ImageConfig.ImageStyle.SIZE_200))
                    .into((FixCircleImageView) _$_findCachedViewById(R$id.iv_mvp_avatar));
            TextView tv_mvp_name = (TextView) _$_findCachedViewById(R$id.tv_mvp_name);
            tv_mvp_name.setText(args.getString("nickName"));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_team_battle_tied;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only sets still running are cancelled and cleared, so none keeps animating a view that
        // is being destroyed.
        if (entranceSet != null && entranceSet.isStarted() && entranceSet.isRunning()) {
            entranceSet.cancel();
            entranceSet = null;
        }
        if (vsSet != null && vsSet.isStarted() && vsSet.isRunning()) {
            vsSet.cancel();
            vsSet = null;
        }
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cachedViews = this.cachedViews;
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    /**
     * Caches each looked-up view by id; returns null before the view exists, which the null checks
     * in the animation callbacks rely on.
     */
    public View _$_findCachedViewById(int i) {
        if (cachedViews == null) {
            cachedViews = new HashMap<>();
        }
        View view = (View) cachedViews.get(i);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            cachedViews.put(i, view);
        }
        return view;
    }

    /**
     * Static entry used by the posted runnable to run playAnimations.
     */
    public static final void startAnimations(TeamBattleTiedDialog dialog) {
        dialog.playAnimations();
    }

}
