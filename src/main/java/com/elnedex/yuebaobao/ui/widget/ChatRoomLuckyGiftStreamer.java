/*
 * Shows a lucky-gift banner in a container. bindGiftData styles the text by banner animation id,
 * loads the sender's avatar and the gift image, and starts the sequence. showView waits for
 * layout, and slideIn moves the banner in from the right over 2 s. playGiftAnimation then grows
 * the gift and moves the box lid over 4 s. One second later, slideOut moves the banner off to the
 * left, removes it after 500 ms and notifies the listener. Each step starts the next from an
 * animation-end callback, so they run in that order on the single inflated view.
 */
package com.elnedex.yuebaobao.ui.widget;

import com.nineoldandroids.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.constant.image.ImageSize;
import com.elnedex.yuebaobao.socket.message.GiftBannerMessage;
import com.elnedex.yuebaobao.model.LuckyGiftTopBean;
import com.elnedex.yuebaobao.ui.widget.dialog.AnimatorEndListener;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.LogHelper;

public class ChatRoomLuckyGiftStreamer extends BaseStreamer {


    /**
     * These views are assigned by ButterKnife.bind in initView and are null before that and after
     * unbinding.
     */
    @Bind(R.id.tv_content)
    TextView mTvDesc;
    @Bind(R.id.iv_icon)
    ImageView mIvIcon;
    @Bind(R.id.iv_gift)
    ImageView mIvGift;
    @Bind(R.id.ll_content)
    LinearLayout mLlContent;
    @Bind(R.id.iv_box_top)
    ImageView mIvBoxTop;

    /**
     * Screen width in pixels, used as the slide-in start offset.
     */
    private int screenWidth;

    /**
     * Left margin of the banner, subtracted on slide-in and added on slide-out.
     */
    private int marginLeft;

    private Context ctx;
    /**
     * Last message bound; both setAttachment and bindGiftData set it.
     */
    private GiftBannerMessage giftAttachment;
    private StreamerListener listener;

    public ChatRoomLuckyGiftStreamer(ViewGroup container) {
        this.container = container;
        this.ctx = container.getContext();
        initView();
    }

    private void playGiftAnimation() {
        // A pivot at the bottom centre makes the gift grow upward from its base as it scales from
        // 0 to 1.
        ViewHelper.setPivotX(mIvGift, mIvGift.getWidth() / 2);
        ViewHelper.setPivotY(mIvGift, mIvGift.getHeight());
        // The lid moves from its current translationY back to 0 while the gift fades from 0.4 to 1
        // alpha and scales up.
        float oldBoxTop = mIvBoxTop.getTranslationY();
        AnimatorSet boxOpenSet = new AnimatorSet();
        boxOpenSet.playTogether(ObjectAnimator.ofFloat(mIvGift, "alpha", 0.4f, 1.0f),
                ObjectAnimator.ofFloat(mIvGift, "scaleX", 0f, 1.0f),
                ObjectAnimator.ofFloat(mIvGift, "scaleY", 0f, 1.0f),
                ObjectAnimator.ofFloat(mIvBoxTop, "translationY", oldBoxTop, 0f)
        );
        boxOpenSet.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationStart(Animator animatorEvent) {
                // The text is selected and the gift made visible only when the set starts, so the
                // gift does not show before its scale-up.
                mTvDesc.setSelected(true);
                super.onAnimationStart(animatorEvent);
                mIvGift.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animatorEvent) {
                // The banner slides out one second after the 4 s set ends.
                view.postDelayed(() ->
                {
                    slideOut();
                }, 1000);
            }
        });
        boxOpenSet.setDuration(4000);
        boxOpenSet.start();
    }

    private void showView() {
        // Translation is reset to 0 before waiting for layout. The layout listener removes itself,
        // so slideIn runs once per call.
        ViewHelper.setTranslationX(view, 0);
        container.setVisibility(View.VISIBLE);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                slideIn();
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void slideOut() {
        // A 600 px view with a 30 px margin moves to -630, leaving its right edge at the screen's
        // left edge.
        int measureWidth = view.getWidth() + marginLeft;
        ObjectAnimator slideOutAnim = ObjectAnimator.ofFloat(view, "translationX", 0, -measureWidth);
        slideOutAnim.setDuration(2000);
        slideOutAnim.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                try {
                    // The view is removed 500 ms after the slide, but the listener is told at
                    // once.
                    container.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            container.removeView(view);
                        }
                    }, 500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (listener != null){
                    listener.onStreamerFinished();
                }
            }
        });
        slideOutAnim.start();
    }

    private void slideIn() {
        LogHelper.logError( "luckgift ==> start");
        // With a 1080 px screen and a 30 px margin, the banner starts at +1050, which puts its
        // left edge at the screen's right edge.
        ObjectAnimator slideInAnim = ObjectAnimator.ofFloat(view,
                "translationX", screenWidth - marginLeft, 0);
        slideInAnim.setDuration(2000);
        slideInAnim.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animatorEvent) {
                // The gift animation waits for the slide-in to end, by which time the image has
                // been laid out and has the width and height the pivots use.
                playGiftAnimation();
            }
        });

        slideInAnim.start();
    }

    private void initView() {
        // Any earlier banner under this root id is removed, so only one stays in the container.
        // The margin cast below requires the container to assign margin params on addView.
        view = container.findViewById(R.id.rl_root_chatroom_top_streamer_lucky_gift);
        if (view != null) {
            container.removeView(view);
        }
        view = View.inflate(ctx, R.layout.layout_chatroom_top_streamer_lucky_gift, null);
        container.addView(view);
        ButterKnife.bind(this, view);
        screenWidth = DensityUtils.getScreenRect(ctx).width();
        marginLeft = ((ViewGroup.MarginLayoutParams)view.getLayoutParams()).leftMargin;
    }

    @Override
    public void setAttachment(MsgAttachment attachment) {
        giftAttachment = (GiftBannerMessage) attachment;
        // Throws ClassCastException for attachments that are not a GiftBannerMessage. The gift
        // name is taken from the message itself.
        bindGiftData(giftAttachment.giftName, giftAttachment);
    }


    public void bindGiftData(String goodName, GiftBannerMessage giftData) {
        this.giftAttachment = giftData;
        String fromName = giftAttachment.nickName;
        LuckyGiftTopBean bean = buildTopBean(giftData.bannerAnimationId);

        mLlContent.setBackgroundResource(bean.bgRes);
        // With any id other than 2 or 3, nickName "Bo" and goodName "Cup", the text is
        // 掉馅饼啦！Bo打开宝箱, 喜中“Cup”，快去围观吧！. The nickname span then covers 5 to 7, and the quoted name
        // covers 15 to 20.
        String content = bean.startText + fromName + "打开宝箱, 喜中" + "“" + goodName + "”" + bean.endText;
        int color = bean.textColor;
        // The base colour comes from the style; the two spans below override it for the gift name
        // and the nickname.
        mTvDesc.setTextColor(color);
        SpannableString spannableString = new SpannableString(content);


        int goodNameColor = Color.parseColor("#6c00fe");
        String quotedGoodName = "“" + goodName + "”";
        // Searching for the quoted form skips any earlier plain occurrence of the same name.
        int goodNameStart = content.indexOf(quotedGoodName);
        int goodNameEnd = goodNameStart + quotedGoodName.length();
        spannableString.setSpan(new ForegroundColorSpan(goodNameColor), goodNameStart, goodNameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置 昵称颜色
        int nickColor = Color.parseColor("#ff32ee");
        int nickStart = content.indexOf(fromName);
        int nickEnd = nickStart + fromName.length();
        spannableString.setSpan(new ForegroundColorSpan(nickColor), nickStart, nickEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvDesc.setText(spannableString);
        // Images load only while the context is alive; the text and the animation run either way.
        if (!AppUtils.isContextDestroyed(ctx)) {
            GlideApp.with(ctx).load(ImageUrlUtils.resolveUrl(giftData.headImg, ImageSize.SIZE_300)).into(mIvIcon);
            GlideApp.with(ctx).load(ImageUrlUtils.resolveUrl(giftData.giftImg, ImageSize.SIZE_ORIGINAL)).into(mIvGift);
        }

        showView();
    }

    /**
     * Ids 2 and 3 get their own background and wording. Every other value, including 0 and
     * negatives, gets the first style. All three styles use the same text colour.
     */
    private LuckyGiftTopBean buildTopBean(int bannerAnimationId) {
        LuckyGiftTopBean topInfo = new LuckyGiftTopBean();
        if (bannerAnimationId == 2) {
            topInfo.bgRes = R.mipmap.ic_chatroom_streamer_bg_2;
            topInfo.startText = "天降豪礼！";
            topInfo.endText = "，速来围观！";
            topInfo.textColor = Color.parseColor("#ba1414");
        } else if (bannerAnimationId == 3) {
            topInfo.bgRes = R.mipmap.ic_chatroom_streamer_bg_3;
            topInfo.startText = "财神附体！";
            topInfo.endText = "，我要沾沾财气！";
            topInfo.textColor = Color.parseColor("#ba1414");
        } else {
            topInfo.startText = "掉馅饼啦！";
            topInfo.endText = "，快去围观吧！";
            topInfo.bgRes = R.mipmap.ic_chatroom_streamer_bg_1;
            topInfo.textColor = Color.parseColor("#ba1414");
        }
        return topInfo;
    }

    @Override
    public void setListener(StreamerListener listener) {
        this.listener = listener;
    }

}
