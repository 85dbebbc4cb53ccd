/*
 * Fullscreen dialog that plays a queue of heart-match results one at a time. initView measures the
 * screen and takes the first result, or dismisses when there is none. showResult loads both
 * avatars and names, resets the views to their start offsets and then runs the head and star
 * animations. When the head slide and the fade end, the next result is taken from the same list.
 * This repeats until the list is empty, and then the dialog closes. The list given to the
 * constructor is consumed in place by remove(0).
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import com.nineoldandroids.view.ViewHelper;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.model.ChatRoomHeartResult;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.List;

public class HeartResultDialog extends BaseFullscreenDialog {

    /**
     * Filled in initView from the screen rectangle and read by every animation step, so initView
     * must run before any of them.
     */
    private int screenWidth;
    private int screenHeight;
    private final Context context;
    /**
     * This is the caller's own list, not a copy. Each result shown is removed from its front.
     */
    private List<ChatRoomHeartResult> results;

    @Bind(R.id.iv_boy_head)
    ImageView mIvBoyHead;
    @Bind(R.id.iv_girl_head)
    ImageView mIvGirlHead;
    @Bind(R.id.iv_star)
    ImageView mIvStar;
    @Bind(R.id.tv_boy_name)
    TextView mTvBoyName;
    @Bind(R.id.tv_girl_name)
    TextView mTvGirlName;
    @Bind(R.id.rl_chatroom)
    RelativeLayout mRlChatroom;
    @Bind(R.id.layout_heart_layout)
    RelativeLayout mLayoutHeartLayout;
    @Bind(R.id.layout_boy_head)
    LinearLayout mLayoutBoyHead;
    @Bind(R.id.layout_girl_head)
    LinearLayout mLayoutGirlHead;


    public HeartResultDialog(Context context, List<ChatRoomHeartResult> results) {
        super(context);
        this.context = context;
        this.results = results;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_heart_result;
    }

    @Override
    public void show() {
        // The star animation starts right after showing and relies on screenHeight, which initView
        // has already set.
        super.show();
        animateStar();
    }

    @Override
    protected void initView() {
        Rect screenRect = DensityUtils.getScreenRect(context);
        screenWidth = screenRect.width();
        screenHeight = screenRect.height();

        if (!CollectionUtils.isNullOrEmpty(results)) {
            // remove(0) reads and drops the first entry in one step, so no result is shown twice.
            showResult(results.remove(0));
        } else {
            dismiss();
        }
    }

    /**
     * 动画：星星
     */
    private void animateStar() {
        mIvStar.setVisibility(View.VISIBLE);
        int moveDistance = DensityUtils.getScreenRect(getContext()).height() / 2;
        // The keyframes are computed as ints before becoming floats. On a 1920-pixel-tall screen
        // the star goes from -960 to 640 and settles at 0, over 1500 ms.
        ObjectAnimator starAnim = ObjectAnimator.ofFloat(mIvStar, "translationY",
                new float[]{-screenHeight / 2, screenHeight / 3, 0.0F});
        AnimatorSet starSet = new AnimatorSet();
        starSet.playSequentially(new Animator[]{starAnim});
        starSet.setDuration(1500L);
        starSet.start();
    }

    private void showResult(ChatRoomHeartResult result) {
        // result.man and result.woman are dereferenced without checks, so every entry needs both.
        // Avatars are requested at the 300 size, with the default avatar as placeholder.
        GlideApp.with(context)
                .load(ImageUrlUtils.resolveImageUrl(result.man.header, ImageConfig.ImageStyle.SIZE_300))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(mIvBoyHead);
        GlideApp.with(context)
                .load(ImageUrlUtils.resolveImageUrl(result.woman.header, ImageConfig.ImageStyle.SIZE_300))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(mIvGirlHead);

        mTvBoyName.setText(result.man.name);
        mTvGirlName.setText(result.woman.name);
        // 重置状态
        ViewHelper.setAlpha(mRlChatroom, 1.0F);
        ViewHelper.setTranslationX(mLayoutGirlHead, DensityUtils.dpToPx(context, screenWidth / 2));
        ViewHelper.setTranslationX(mLayoutBoyHead, DensityUtils.dpToPx(context, -screenWidth / 2));
        ViewHelper.setTranslationY(mIvStar, DensityUtils.dpToPx(context, -screenHeight / 2));

        // A zero delay still defers the animations to a later pass of the main thread's queue,
        // after the resets above have been applied.
        mRlChatroom.postDelayed(new Runnable() {

            @Override
            public void run() {
                animateHeadsTogether();
                animateStar();
            }
        }, 0L);
    }

    private void animateHeadsTogether() {
        // 动画：头像
        int distanceGirl = DensityUtils.dpToPx(context, screenWidth / 2);
        int distanceBoy = DensityUtils.dpToPx(context, screenWidth / 2);
        int moreDistance = DensityUtils.dpToPx(context, 20);
        ObjectAnimator girlAnim = ObjectAnimator.ofFloat(mLayoutGirlHead, "translationX",
                new float[]{distanceGirl, moreDistance});
        ObjectAnimator boyAnim = ObjectAnimator.ofFloat(mLayoutBoyHead, "translationX",
                new float[]{-distanceBoy, -moreDistance});

        AnimatorSet headsSet = new AnimatorSet();
        // Both heads slide in together from their offsets to plus and minus dpToPx(20), ending
        // just short of their rest positions, after a 500 ms start delay and over 1000 ms.
        headsSet.playTogether(girlAnim, boyAnim);
        headsSet.setStartDelay(500L);
        headsSet.setDuration(1000L);

        // 动画：聊天室
        ObjectAnimator chatroomFade = ObjectAnimator.ofFloat(mRlChatroom, "alpha", new float[]{1.0F, 0.0F});
        chatroomFade.setDuration(500L);
        chatroomFade.setStartDelay(4000L);

        AnimatorSet animatorSet = new AnimatorSet();
        // The fade begins only after the head set ends, then waits another 4000 ms. Each result
        // therefore takes about 500 + 1000 + 4000 + 500 = 6000 ms.
        animatorSet.play(chatroomFade).after(headsSet);
        animatorSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs once for the whole set. The next step is posted rather than run inside the
                // callback. It shows the next result, which restarts this chain, or dismisses once
                // the list is empty.
                mRlChatroom.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (!CollectionUtils.isNullOrEmpty(results)) {
                            showResult(results.remove(0));
                        } else {
                            dismiss();
                        }
                    }
                }, 0L);
            }
        });
        animatorSet.start();

    }

    @Override
    protected void initData() {

    }
}
