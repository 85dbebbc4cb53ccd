/*
 * Shows a banner announcing that a VIP user has entered a chat room, optionally naming the user
 * whose trail they followed. Callers set fromNick before vipNick, since setVipNick reads fromNick
 * to choose the sentence, and set the level, which decides star visibility, the light fade and
 * when the slide-out starts. Animation runs through a Handler keyed on message codes: a light
 * sweep posts code 0 after 200 ms, code 0 slides the banner off to the left, and the slide's end
 * hides and resets the view and tells the listener.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.widget.dialog.AnimatorEndListener;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

public class VipUserComingView extends RelativeLayout {
    @Bind(R.id.iv_vip_icon)
    ImageView mIvVipIcon;
    @Bind(R.id.rtv_text)
    RichTextView mRtvText;
    @Bind(R.id.v_bg_left)
    View mVBgLeft;
    @Bind(R.id.v_bg_right)
    View mVBgRight;
    @Bind(R.id.ll_bg)
    LinearLayout mLlBg;
    @Bind(R.id.ll_content)
    LinearLayout mLlContent;
    @Bind(R.id.rl_root)
    RelativeLayout mRlRoot;
    @Bind(R.id.iv_bound)
    ImageView mIvBound;
    @Bind(R.id.iv_light1)
    ImageView mIvLight1;
    @Bind(R.id.iv_light2)
    ImageView mIvLight2;
    @Bind(R.id.rl_layout)
    RelativeLayout mRlLayout;
    @Bind(R.id.iv_star_left_bottom)
    ImageView mIvStarLeftBottom;
    @Bind(R.id.iv_star_out)
    ImageView mIvStarOut;
    @Bind(R.id.iv_star_top)
    ImageView mIvStarTop;
    @Bind(R.id.iv_star_nick)
    ImageView mIvStarNick;
    @Bind(R.id.iv_star_head)
    ImageView mIvStarHead;
    @Bind(R.id.rl_star)
    RelativeLayout mRlStar;
    private Paint paint;
    private int rootX;
    private int slideDistance;
    private String vipNick;
    private String fromNick;
    private OnAnimListener animListener;
    private int vipLevel = -1;
    private int nickLength = 0;

    public VipUserComingView(Context context) {
        this(context, null);
    }

    public VipUserComingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipUserComingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = RelativeLayout.inflate(getContext(), R.layout.layout_vip_user_coming, this);
        // inflate with this as root returns this, so the binding targets the banner itself and
        // fills the @Bind fields before the lines below read them.
        ButterKnife.bind(view);
        //动画的一些初始值
        ViewHelper.setAlpha(mIvLight1, 0);
        ViewHelper.setAlpha(mIvLight2, 0);
        // Lights sweep one full screen width, and the slide-out distance is built from the same
        // width.
        slideDistance = DensityUtils.getScreenRect(getContext()).width();
        int[] location = new int[2];
        mRlRoot.getLocationOnScreen(location);
        rootX = location[0];
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(mRtvText.getTextSize());
        DensityUtils.dpToPx(getContext(), 42);
        DensityUtils.dpToPx(getContext(), 16);
        getContext().getResources().getColor(R.color.chat_msg_coming_color);
    }

    /**
     * Levels 1, 2 and 4 give 0.6, levels 3 and 5 give 0.55, and every other level, including the
     * unset -1, gives 0.3.
     */
    private float getBg1Alpha() {
        if (vipLevel == 1 || vipLevel == 2 || vipLevel == 4) {
            return 0.6f;
        } else if (vipLevel == 3 || vipLevel == 5) {
            return 0.55f;
        }
        return 0.3f;
    }

    public void doAnim_star(View view) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
        anim.setDuration(2000);
        // With 32 cycles over 2000 ms each flicker lasts 62.5 ms; the sine output makes alpha
        // swing between 0 and 2 around 1, and it ends at 1 because whole cycles bring the sine
        // back to 0.
        CycleInterpolator cycleInterpolator = new CycleInterpolator(32f);
        anim.setInterpolator(cycleInterpolator);
        anim.start();
    }

    public void setFromNick(String fromNick) {
        this.fromNick = fromNick;
        if (!TextUtils.isEmpty(fromNick)) {
            // Names over 12 width units are cut to their first five characters plus an ellipsis;
            // setVipNick must come after this to show the shortened name.
            if (ImageUrlUtils.getWidthUnits(fromNick) > 12) {
                this.fromNick = fromNick.substring(0, 5) + "...";
            }
        }
    }

    public void setOnVipUserAnimListener(OnAnimListener listener) {
        animListener = listener;
    }

    public void setVipLevel(int vipLevel) {
        // Levels above 17 are capped at 17, and the star group appears from level 9, so 20 becomes
        // 17 with stars while 8 hides them.
        if (vipLevel > 17) {
            vipLevel = 17;
        }
        this.vipLevel = vipLevel;
        mRlStar.setVisibility(this.vipLevel >= 9 ? View.VISIBLE : View.GONE);
    }

    public void setVipNick(String vipNick) {
        this.vipNick = vipNick;
        if (!TextUtils.isEmpty(vipNick)) {
            // Names over 20 width units keep their first nine characters plus an ellipsis; the
            // branches below build the entry text from whichever names are present.
            if (ImageUrlUtils.getWidthUnits(vipNick) > 20) {
                this.vipNick = this.vipNick.substring(0, 9) + "...";
            }
            if (TextUtils.isEmpty(fromNick)) {
                mRtvText.setText(this.vipNick + " 进入聊天室");
            } else {
                nickLength = this.vipNick.length();
                mRtvText.setText(this.vipNick + "踏着" + fromNick + "的足迹来了");
            }
        } else {
            if (TextUtils.isEmpty(fromNick)) {
                mRtvText.setText(" 进入聊天室");
            } else {
                nickLength = 0;
                mRtvText.setText("踏着" + fromNick + "的足迹来了");
            }
        }
    }

    /**
     * Shows the light, fades it out during the sweep for levels above 10, and slides it one screen
     * width to the right in 2 s.
     */
    private void animateLight(final View view, final int lightIndex) {
        ViewHelper.setAlpha(view, 1);
        if (vipLevel > 10) {
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
            alphaAnim.setDuration(2000);
            alphaAnim.start();
        }
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationX", 0, slideDistance);
        anim.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // After light 1 the slide-out is queued only for levels 2 and below; light 2
                // always queues it, 200 ms after its sweep ends.
                if (lightIndex == 1) {
                    if (vipLevel <= 2) {
                        handler.sendEmptyMessageDelayed(0, 200);
                    }
                } else if (lightIndex == 2) {
                    handler.sendEmptyMessageDelayed(0, 200);
                }
                ViewHelper.setAlpha(view, 0);
            }
        });
        anim.setDuration(2000);
        anim.start();
    }

    private void slideOut(float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", from, to);
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(View.GONE);
                // Translation is reset after hiding so the banner starts in place the next time it
                // is shown.
                ViewHelper.setTranslationX(VipUserComingView.this, 0.0F);
                if (animListener != null) {
                    stopAnim();
                    animListener.onAnimEnd();
                }
            }
        });
        animator.setDuration(800);
        animator.start();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    // The target lies left of the screen by a screen width plus rootX plus 30 dp;
                    // e.g. width 1080, rootX 0 and 30 dp = 90 px gives -1170.
                    float v = -slideDistance - rootX - DensityUtils.dpToPx(getContext(), 30);
                    slideOut(0, v);
                    break;
                }

                case 1:
                    animateLight(mIvLight2, 2);
                    break;

                case 2:
                    doAnim_star(mIvStarHead);
                    break;

                case 3:
                    doAnim_star(mIvStarOut);
                    break;

                case 4:
                    doAnim_star(mIvStarNick);
                    break;

                case 5:
                    doAnim_star(mIvStarTop);
                    break;

                case 6:
                    doAnim_star(mIvStarLeftBottom);
                    break;
            }
        }
    };

    public void stopAnim() {
        // A null token removes every pending message, so a queued slide-out or twinkle cannot fire
        // after stopping.
        handler.removeCallbacksAndMessages(null);
        mIvStarTop.clearAnimation();
        mIvStarHead.clearAnimation();
        mIvStarOut.clearAnimation();
        mIvStarLeftBottom.clearAnimation();
        mIvStarNick.clearAnimation();
    }

    /**
     * Called once the slide-out has finished, after the banner is hidden and pending messages are
     * cleared.
     */
    public interface OnAnimListener {
        void onAnimEnd();
    }
}
