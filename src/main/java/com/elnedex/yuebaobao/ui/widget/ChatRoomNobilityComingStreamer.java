/*
 * Shows a one-shot nobility entrance banner that slides in from the right of a container, rests,
 * and slides off to the left. The constructor inflates the banner into the container and binds its
 * views. showComing then applies the rank's background, text colour and welcome text, and showView
 * waits for one layout pass before startAnimation runs. When the animator set ends, the text is
 * deselected, the view is removed half a second later and the finish listener is told. A failure
 * inside showComing also calls the listener, so a caller queueing banners can move on.
 */
package com.elnedex.yuebaobao.ui.widget;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.Keyframe;
import com.nineoldandroids.animation.PropertyValuesHolder;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.widget.dialog.AnimatorEndListener;
import com.elnedex.yuebaobao.util.DensityUtils;

/**
 * 贵族入场
 **/
public class ChatRoomNobilityComingStreamer {
    /**
     * Root of the banner; its left margin sets the slide distance, and its layout pass triggers
     * the animation.
     */
    @Bind(R.id.rl_root_streamer_nobility_coming)
    ConstraintLayout mRlRoot;
    @Bind(R.id.nobility_bgIv)
    ImageView nobility_bgIv;
    @Bind(R.id.nobility_tv)
    TextView nobility_tv;
    /**
     * 动画播放控制
     */
    private AnimatorSet animatorSet;
    /**
     * 上下文
     */
    private Context context;
    /**
     * Host for the banner; showView makes it visible, and the end of the animation removes the
     * banner from it.
     */
    private ViewGroup container;
    /**
     * 根view
     */
    private View rootView;
    /**
     * 屏幕宽度
     */
    private int screenWidth;
    /**
     * 左距离
     */
    private int marginLeft;
    /**
     * 监听
     */
    private OnFinishListener finishListener;

    /**
     * Called when the animator set ends, or when showComing throws before the banner is shown.
     */
    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * 初始化
     */
    public ChatRoomNobilityComingStreamer(ViewGroup container) {
        // showComing casts this context to Activity, and a non-Activity context ends in that
        // method's catch block instead of showing anything.
        this.container = container;
        this.context = container.getContext();
        setupView();
    }

    /**
     * 执行动画
     */
    private void startAnimation() {
        // Built only on the first call, so later calls replay the same animators and listeners
        // instead of adding more; dismiss nulls the field, so the next call builds a fresh set.
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();

            // Distance from the right screen edge to the resting spot. For example, a 1080-pixel
            // screen with a 30-pixel margin gives 1050, so the entry runs 1050 → 525 → 0 and the
            // exit runs 0 → -525 → -1050. The halves use integer division, so an odd range such as
            // 1051 gives 525.
            int totalRange = screenWidth - marginLeft;
            //入场动画
            PropertyValuesHolder enterX = PropertyValuesHolder.ofKeyframe("translationX",
                    Keyframe.ofFloat(0f, totalRange),
                    Keyframe.ofFloat(0.5f, totalRange / 2),
                    Keyframe.ofFloat(1f, 0f));
            final ObjectAnimator enterAnimator = ObjectAnimator.ofPropertyValuesHolder(rootView, enterX);
            enterAnimator.setDuration(2000);
            enterAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animatorEvent) {

                }

                @Override
                public void onAnimationRepeat(Animator event) {

                }

                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator event) {
                    if (nobility_tv != null) {
                        // The text is selected once the banner comes to rest; the set's end
                        // listener clears it again.
                        nobility_tv.setSelected(true);
                    }
                }
            });
            //离场动画
            PropertyValuesHolder exitX = PropertyValuesHolder.ofKeyframe("translationX",
                    Keyframe.ofFloat(0f, 0f),
                    Keyframe.ofFloat(0.5f, -totalRange / 2),
                    Keyframe.ofFloat(1f, -totalRange));
            final ObjectAnimator exitAnimator = ObjectAnimator.ofPropertyValuesHolder(rootView, exitX);
            // playTogether starts both animators at once, so this delay puts the exit at 4000–6000
            // ms and leaves the banner at rest for 2000 ms after the 2000 ms entry.
            exitAnimator.setStartDelay(4000);
            exitAnimator.setDuration(2000);

            animatorSet.playTogether(enterAnimator, exitAnimator);
            animatorSet.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator event) {
                    super.onAnimationEnd(event);
                    if (nobility_tv != null) {
                        nobility_tv.setSelected(false);
                    }

                    // Removal is posted 500 ms later, but the listener below is called right away,
                    // so onFinish runs while the banner is still attached.
                    try {
                        container.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                container.removeView(rootView);
                            }
                        }, 500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (finishListener != null) {
                        finishListener.onFinish();
                    }
                }
            });
        }

        animatorSet.start();
    }

    /**
     * 初始化
     */
    private void setupView() {
        // Keeps one banner per container: a previous one found by the root id is removed before
        // the new layout is inflated.
        View oldView = container.findViewById(R.id.rl_root_streamer_nobility_coming);
        if (null != oldView) {
            container.removeView(oldView);
        }

        // Inflated without a parent and then added, so the container supplies the layout params
        // that are read below.
        rootView = View.inflate(context, R.layout.layout_streamer_nobility_coming, null);
        container.addView(rootView);

        // 注册ButterKnife
        ButterKnife.bind(this, rootView);

        screenWidth = DensityUtils.getScreenRect(context).width();
        // Read after binding, because mRlRoot is set only by ButterKnife.bind. The cast needs
        // margin-capable layout params, otherwise the constructor throws.
        marginLeft = ((ViewGroup.MarginLayoutParams) mRlRoot.getLayoutParams()).leftMargin;
    }

    /**
     * 显示
     */
    private void showView() {
        // Parked a full screen width to the right, off screen, until the first animation frame
        // moves it to totalRange.
        rootView.setTranslationX(screenWidth);
        container.setVisibility(View.VISIBLE);

        // Waiting for a global layout gives the banner its real size before animating. The
        // listener removes itself, so each showView starts the animation once.
        mRlRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                startAnimation();
                mRlRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 显示贵族进场
     */
    public void showComing(String nickname, int nobility) {
        try {
            // A finishing or destroyed Activity returns without calling the listener, unlike the
            // exception path below.
            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                return;
            }

            int bgResId = 0;
            int textColor = 0;
            String welcomeText = "";
            // Ranks 1 to 6 are handled. Any other value leaves resource id 0, colour 0 (fully
            // transparent) and an empty string, which are still applied below.
            switch (nobility) {
                case 1:
                    bgResId = R.mipmap.bg_nobility_coming_1;
                    textColor = Color.parseColor("#C4EBFE");
                    welcomeText = nickname + "男爵进入本厅";
                    break;
                case 2:
                    bgResId = R.mipmap.bg_nobility_coming_2;
                    textColor = Color.parseColor("#FFCE77");
                    welcomeText = "欢迎" + nickname + "子爵进入本厅";
                    break;
                case 3:
                    bgResId = R.mipmap.bg_nobility_coming_3;
                    textColor = Color.parseColor("#D6E4FC");
                    welcomeText = "欢迎" + nickname + "伯爵进入本厅";
                    break;
                case 4:
                    bgResId = R.mipmap.bg_nobility_coming_4;
                    textColor = Color.parseColor("#FEE43F");
                    welcomeText = nickname + "侯爵进入本厅，闪亮登场！";
                    break;
                case 5:
                    bgResId = R.mipmap.bg_nobility_coming_5;
                    textColor = Color.parseColor("#FEE43F");
                    welcomeText = nickname + "公爵莅临本厅，震惊四座！";
                    break;
                case 6:
                    bgResId = R.mipmap.bg_nobility_coming_6;
                    textColor = Color.parseColor("#FEE43F");
                    welcomeText = nickname + "国王驾临本厅，蓬荜生辉！";
                    break;
            }

            nobility_bgIv.setImageResource(bgResId);
            nobility_tv.setTextColor(textColor);
            nobility_tv.setText(welcomeText);
            showView();
        }catch (Exception e){
            // Any failure, such as unbound views or a non-Activity context, still notifies the
            // listener so the next banner can run.
            if (finishListener != null) {
                finishListener.onFinish();
            }
        }
    }

    public void dismiss() {
        if (animatorSet != null) {
            // Dropping the set makes a later startAnimation build a new one.
            animatorSet = null;
        }

        if (rootView != null) {
            ViewParent viewParent = rootView.getParent();
            if (viewParent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) viewParent;
                // The parent is looked up at call time and the removal is posted to its queue, so
                // this acts only while the banner is still attached.
                viewGroup.post(new Runnable() {
                    @Override
                    public void run() {
                        viewGroup.removeView(rootView);
                    }
                });
            }
        }
    }

    public void setFinishListener(OnFinishListener finishListener) {
        this.finishListener = finishListener;
    }

}
