/*
 * Shows a gift notice in a popup at the left of a parent view and plays it as a chain of
 * animations. The constructor inflates the layout, binds views and shows the popup at once; the
 * caller fills it with setGiftBackground and showGift, then starts it with slideIn. Each step's
 * end listener starts the next: slide in, gift image fade-in, star frames, fade-out, after which
 * the popup is dismissed and onEnd runs. The popup is created only in the constructor.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.ui.widget.dialog.AnimatorEndListener;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

/**
 * 私聊送礼
 */
public class P2PGiftAnimPop {

    @Bind(R.id.civ_icon)
    CircleImageView mCivIcon;
    @Bind(R.id.tv_action_type)
    TextView mTvActionType;
    @Bind(R.id.tv_gift_name)
    TextView mTvGiftName;
    @Bind(R.id.numTv)
    TextView numTv;
    @Bind(R.id.numLay)
    LinearLayout numLay;
    @Bind(R.id.ll_gift_content)
    LinearLayout mLlGiftContent;
    @Bind(R.id.iv_gift_img)
    ImageView mIvGiftImg;
    @Bind(R.id.iv_star)
    ImageView mIvStar;
    @Bind(R.id.rl_root_anim)
    RelativeLayout mRlRootAnim;

    /**
     * Appended to the action type by showGift; set in setGiftBackground, so that call must come
     * first for the suffix to show.
     */
    private String actionSuffix;

    private PopupWindow popup;
    private Context context;
    private View contentView;
    private ViewGroup parent;

    /**
     * Frames shown one after another in mIvStar; playStars divides by length - 1, so at least two
     * entries are needed.
     */
    private static final int[] starImages = new int[]{
            R.mipmap.ic_chat_gift_anim_star_1,
            R.mipmap.ic_chat_gift_anim_star_2,
            R.mipmap.ic_chat_gift_anim_star_3,
            R.mipmap.ic_chat_gift_anim_star_4,
            R.mipmap.ic_chat_gift_anim_star_5,
            R.mipmap.ic_chat_gift_anim_star_6,
            R.mipmap.ic_chat_gift_anim_star_7,
            R.mipmap.ic_chat_gift_anim_star_8};
    /**
     * True from the start of the slide-in until the fade-out ends.
     */
    private boolean animating;

    private GiftAnimListener listener;

    public P2PGiftAnimPop(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_p2pgiftanim, null, true);
        ButterKnife.bind(this, contentView);
        showPopup();

    }

    /**
     * Runs when the slide-in ends: fades the gift image in over 1000 ms, then starts the star
     * frames.
     */
    private void playFadeIn() {
        // 显示礼物图片
        mIvGiftImg.setVisibility(View.VISIBLE);

        // 播放图标 透明度 变换
        ObjectAnimator animator = ObjectAnimator.ofFloat(mIvGiftImg, "alpha", 0f, 1f);
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                playStars();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        animator.setDuration(1000);
        animator.start();
    }

    private void playStars() {
        // With eight frames the step is 1200 / 7, about 171 ms, so frame 0 shows at once and frame
        // 7 at 1200 ms.
        float delay = 1200f / (starImages.length - 1);
        mIvStar.setVisibility(View.VISIBLE);
        for (int i = 0; i < starImages.length; i++) {
            final int resId = starImages[i];
            mLlGiftContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mIvStar.setImageResource(resId);
                }
            }, (long) (i * delay));
        }

        // Posted 100 ms after the frames begin, not after they finish, so the fade runs from about
        // 100 to 1300 ms and overlaps them.
        mLlGiftContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator animator = ObjectAnimator.ofFloat(mRlRootAnim, "alpha", 1f, 0f);
                animator.addListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // An exception in any of these steps is caught and printed, and the steps
                        // after it, including onEnd, do not run.
                        try {
                            mRlRootAnim.setVisibility(View.INVISIBLE);
                            if (popup != null) {
                                popup.dismiss();
                            }
                            animating = false;
                            mRlRootAnim.clearAnimation();

                            if (listener != null) {
                                listener.onEnd();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                animator.setDuration(1200);
                animator.start();
            }
        }, 100);
    }

    /**
     * Non-focusable and non-touchable, so touches are not delivered to the popup.
     */
    private void showPopup() {
        popup = new PopupWindow();
        popup.setContentView(contentView);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(false);
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setFocusable(false);
        popup.setTouchable(false);

        int offsetY = DensityUtils.dpToPx(context, 88);
        // With CENTER_VERTICAL, the negative y offset lifts the popup 88 dp above the parent's
        // centre.
        popup.showAtLocation(parent, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, -offsetY);
    }

    /**
     * 填充新数据
     *
     * @param avatarUrl  头像
     * @param url        礼物图片
     * @param actionType 动作类型，如送出
     * @param desc       礼物名字
     * @param num        送出礼物数量
     */
    public void showGift(String avatarUrl, String url, String actionType, String desc, int num) {
        //头像
        GlideApp.with(mCivIcon).load(ImageUrlUtils.resolveImageUrl(avatarUrl, ImageStyle.SIZE_100)).placeholder(AvatarCache.getDefaultAvatarResId()).into(mCivIcon);
        // Both URLs are resolved to the 100 size style, and both images show the default avatar
        // while loading.
        GlideApp.with(mIvGiftImg).load(ImageUrlUtils.resolveImageUrl(url, ImageStyle.SIZE_100)).placeholder(AvatarCache.getDefaultAvatarResId()).into(mIvGiftImg);
        //动作类型
        mTvActionType.setText(actionType + (TextUtils.isEmpty(actionSuffix) ? "" : actionSuffix));
        //礼物名字
        mTvGiftName.setText("[" + desc + "]");
        //数量
        if (num > 1) {
            // A count of one or less hides the row, which also decides whether slideIn widens the
            // root.
            numLay.setVisibility(View.VISIBLE);
            numTv.setText(num + "");
        } else {
            numLay.setVisibility(View.GONE);
        }

    }

    /**
     * Widths are read when the runnable runs 200 ms later, after the popup has been laid out.
     */
    public void slideIn() {
        mLlGiftContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                int width = mRlRootAnim.getWidth();
                if (numLay.getVisibility() == View.VISIBLE) {
                    // The root grows by the count row width plus 10 dp and slides in from that
                    // full width; a 60 px row at density 2 adds 80 px.
                    int delWidth = numLay.getWidth() + DensityUtils.dpToPx(context, 10);
                    ViewGroup.LayoutParams layoutParams = mRlRootAnim.getLayoutParams();
                    layoutParams.width += delWidth;
                    width = layoutParams.width;
                    mRlRootAnim.setLayoutParams(layoutParams);
                }
                ObjectAnimator animator = ObjectAnimator.ofFloat(mRlRootAnim, "translationX", -width, 0);
                animator.addListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mIvGiftImg.setVisibility(View.INVISIBLE);
                        mRlRootAnim.setVisibility(View.VISIBLE);
                        mIvStar.setVisibility(View.INVISIBLE);
                        mRlRootAnim.setAlpha(1f);

                        animating = true;

                        if (listener != null) {
                            listener.onStart();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        playFadeIn();
                    }
                });

                animator.setDuration(1200);
                animator.start();
            }
        }, 200);

    }

    public void setListener(GiftAnimListener listener) {
        this.listener = listener;
    }

    /**
     * Picks the background by exact match on the gift code; any other code, null included, gets
     * the default.
     */
    public void setGiftBackground(String custom, String code) {
        actionSuffix = custom;
        if (TextUtils.equals("1_2600_1", code)) {
            mLlGiftContent.setBackgroundResource(R.drawable.shape_p2p_gift_anim_bg_radom_2600);
        } else if (TextUtils.equals("1_160_1", code) || TextUtils.equals("1_990_1", code) || TextUtils.equals("1_5800_2", code)) {
            mLlGiftContent.setBackgroundResource(R.drawable.shape_p2p_gift_anim_bg_radom_160);
        } else if (TextUtils.equals("1_28000_2", code)) {
            mLlGiftContent.setBackgroundResource(R.drawable.shape_p2p_gift_anim_bg_radom_28000);
        } else {
            mLlGiftContent.setBackgroundResource(R.drawable.shape_p2p_gift_anim_bg);
        }
    }

    /**
     * onStart fires when the slide-in begins; onEnd after the root is hidden and the popup
     * dismissed.
     */
    public interface GiftAnimListener {
        void onStart();

        void onEnd();
    }
}
