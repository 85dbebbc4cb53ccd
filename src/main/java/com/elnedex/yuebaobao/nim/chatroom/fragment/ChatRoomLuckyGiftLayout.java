/*
 * Plays a lucky-gift show over a chat room. A Lottie animation runs first. Gift cards are then
 * dealt onto the screen in rounds of up to eight, flipped one by one to show each gift, and
 * cleared before the next round. setLuckyGift starts it: prepareAnimation loads the animation and
 * counts rounds, showCards builds the current round's cards, and the Lottie end posts a handler
 * message that starts dealing or fades out. Deal, flip and round-out animations chain through
 * their end listeners and share the round counters, giftIndex and the two row containers. Every
 * listener checks the released flag, which release sets before cancelling animations and unbinding
 * views.
 */
package com.elnedex.yuebaobao.nim.chatroom.fragment;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nineoldandroids.animation.Keyframe;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;

import com.nineoldandroids.view.ViewHelper;

import cn.ciciyy.cc.R;

import com.airbnb.lottie.LottieAnimationView;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.socket.message.LuckyGiftAttachment;
import com.elnedex.yuebaobao.util.AnimResLoader;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.model.ChatRoomLuckyGiftBean;
import com.elnedex.yuebaobao.ui.view.RotateFlipAnimation;
import com.elnedex.yuebaobao.ui.widget.dialog.AnimatorEndListener;
import com.elnedex.yuebaobao.ui.widget.dialog.AnimationListenerAdapter;

public class ChatRoomLuckyGiftLayout extends FrameLayout {

    /**
     * Reused buffer for getLocationOnScreen in revealCard; it is allocated in prepareAnimation,
     * which must run before any card is dealt.
     */
    private int[] location;
    @Bind(R.id.ll_container_top)
    LinearLayout mLlContainerTop;
    @Bind(R.id.ll_container_bottom)
    LinearLayout mLlContainerBottom;
    @Bind(R.id.rl_root)
    RelativeLayout mRlRoot;
    @Bind(R.id.ll_container)
    LinearLayout mLlContainer;

    /**
     * Card counts of the two rows for the current round, set by showCards.
     */
    private int topCount;
    private int bottomCount;

    /**
     * Screen bounds and a 150dp margin that revealCard uses to place each card's starting point
     * low on the screen.
     */
    private Rect screenRect;
    private int offsetPx;
    private LuckyGiftAttachment luckyGift;
    private RotateFlipAnimation frontFlip;
    private RotateFlipAnimation backFlip;
    private ObjectAnimator moveAnim;
    private ObjectAnimator bottomAnim;
    private ObjectAnimator fadeAnim;
    private DismissListener dismissListener;
    /**
     * currentRound is the card count of the round on screen (0 to 8), roundIndex the zero-based
     * round, and roundCount the total number of rounds from prepareAnimation.
     */
    private int currentRound = 0;
    private int roundIndex = 0;
    private int roundCount = 0;
    /**
     * Next gift to assign; it is never reset between rounds, so gifts are taken in list order
     * across all rounds.
     */
    private int giftIndex = 0;
    /**
     * Passed to each RotateFlipAnimation; the front and back halves each take flipDuration, so one
     * card turns in 800 ms.
     */
    private int flipDepth = 5;
    private int flipDuration = 400;
    /**
     * Fades the whole root from opaque to clear over one second, passing half alpha at the
     * midpoint. It then hides this layout and reports onGiftsFinished when the attachment has
     * gifts, onDismiss otherwise.
     */
    private void fadeOutAndDismiss() {
        if (mRlRoot == null) return;
        PropertyValuesHolder alpha = PropertyValuesHolder.ofKeyframe("alpha", Keyframe.ofFloat(0f, 1.0f), Keyframe.ofFloat(0.5f, 0.5f), Keyframe.ofFloat(1f, 0f));
        fadeAnim = ObjectAnimator.ofPropertyValuesHolder(mRlRoot, alpha);
        fadeAnim.setDuration(1000);
        fadeAnim.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                if (released || mRlRoot == null) return;
                setVisibility(GONE);
                if (!luckyGift.hasGifts && dismissListener != null) {
                    dismissListener.onDismiss();
                } else if (luckyGift.hasGifts && dismissListener != null) {
                    dismissListener.onGiftsFinished();
                }
            }
        });
        fadeAnim.start();
    }

    /**
     * Receives the end of the show: onDismiss when nothing can be shown or the attachment lacks
     * hasGifts, onGiftsFinished after the fade-out of one that has it.
     */
    public interface DismissListener {
        void onGiftsFinished();

        void onDismiss();
    }

    /**
     * Message 1 opens the card container and starts dealing from the first top card, 2 runs the
     * round-out animation, and 3 fades everything out.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int type = msg.what;
            switch (type) {
                case 2:
                    animateRoundOut();
                    break;
                case 3:
                    fadeOutAndDismiss();
                    break;
                case 1:
                    if (mLlContainer != null && mLlContainerTop != null) {
                        mLlContainer.setVisibility(VISIBLE);
                        revealCard(mLlContainerTop, 0);
                    }
                default:
                    break;
            }
        }
    };
    private View rootView;
    private boolean released = false;
    LottieAnimationView lottieView;
    /**
     * The cover image is cardDir + card.png when a loaded animation set cardDir, and this resource
     * otherwise; cardDir also supplies card_bg.png.
     */
    private int cardFrontRes = R.mipmap.ic_chatroom_lucky_git_card_front;
    private String cardDir = "";

    public ChatRoomLuckyGiftLayout(Context context) {
        this(context, null);
    }

    public void setOnDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public ChatRoomLuckyGiftLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatRoomLuckyGiftLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout into this view and binds the four container fields through the generated
     * ViewBinder.
     */
    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_chatroom_lucky, this);
        ButterKnife.bind(this, rootView);
    }

    /**
     * Returns false after reporting a dismiss when no animation can be shown. Otherwise it starts
     * Lottie playback and sets the measurements and round count used later.
     */
    private boolean prepareAnimation() {
        //展示礼物
        if (!TextUtils.isEmpty(luckyGift.randomGiftId)) {
            lottieView = AnimResLoader.loadAnimation(getContext(), luckyGift.giftAnim);
            if (lottieView != null) {
                mRlRoot.addView(lottieView);
                cardDir = AnimResLoader.getAnimDirPath(luckyGift.giftAnim);
            } else {
                // With a listener set, a failed load ends the show here; the bundled default
                // animation is built only when no listener is set.
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                    return false;
                }
                //使用默认的幸运礼物动画
                lottieView = new LottieAnimationView(getContext());
                lottieView.useHardwareAcceleration(true);
                lottieView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                lottieView.setImageAssetsFolder("chat_room_lucky_gift_1_2600_1");
                lottieView.setAnimation("chat_room_lucky_gift.json");
                cardFrontRes = R.mipmap.ic_chatroom_lucky_git_card_front;
            }
        }

        // On a first call this is null whenever randomGiftId is empty, since only that branch
        // assigns lottieView.
        if (lottieView == null) {
            setVisibility(View.GONE);
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
            return false;
        }
        lottieView.playAnimation();

        screenRect = DensityUtils.getScreenRect(getContext());
        location = new int[2];
        offsetPx = DensityUtils.dpToPx(getContext(), 150);

        // Rounds hold at most eight cards. With 19 gifts, 19 / 8 = 2, plus one for the remainder
        // of 3, gives three rounds of 8, 8 and 3.
        int count = luckyGift.gifts != null ? luckyGift.gifts.size() : 0;
        roundCount = count / 8;
        if (count % 8 > 0) roundCount += 1;
        currentRound = getCountCurrentRound();

        return true;
    }


    /**
     * Gives 8 for every round before the last, 0 past the end, and the remainder for the last
     * round; a zero remainder means a full 8, so 16 gifts give two rounds of 8. With no gifts
     * roundCount is 0, so index 0 takes the past-end case and gifts is never read.
     */
    public int getCountCurrentRound() {
        if (roundIndex >= 0 && roundIndex < roundCount - 1) {
            return 8;
        } else if (roundIndex > roundCount - 1) {
            return 0;
        } else {
            return luckyGift.gifts.size() % 8 == 0 ? 8 : luckyGift.gifts.size() % 8;
        }
    }

    /**
     * Rebuilds both rows for the current round with their covers hidden; a round of 0 cards hides
     * the layout and reports onDismiss.
     */
    private void showCards() {
        if (currentRound == 0) {
            setVisibility(View.GONE);
            if (dismissListener != null) {
                dismissListener.onDismiss();
                return;
            }
            return;
        }
        // Undoes the shrink, fade and lift that animateRoundOut left on the container in the
        // previous round.
        ViewHelper.setAlpha(mLlContainer, 1.0f);
        ViewHelper.setScaleX(mLlContainer, 1.0f);
        ViewHelper.setScaleY(mLlContainer, 1.0f);
        ViewHelper.setTranslationY(mLlContainer, 0.0f);

        mLlContainerTop.removeAllViews();
        mLlContainerBottom.removeAllViews();
        topCount = 0;
        bottomCount = 0;
        // Rounds of one or two cards use only the top row. Larger rounds put the odd card on top:
        // 8 gives 4 and 4, 5 gives 3 and 2, 3 gives 2 and 1.
        if (currentRound <= 2) {
            topCount = currentRound;
            bottomCount = 0;
        } else {
            topCount = currentRound / 2 + currentRound % 2;
            bottomCount = currentRound / 2;
        }
        Drawable drawable = null;
        try {
            drawable = BitmapDrawable.createFromPath(cardDir + "card_bg.png");
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < topCount; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_chatroom_lucky_gift, mLlContainerTop, true);
            if (drawable != null) {
                View bg = view.findViewById(R.id.v_bg);
                bg.setBackground(drawable);
            }
        }
        // Covers start invisible, and revealCard shows each one as its card is dealt.
        hideCovers(mLlContainerTop);
        if (bottomCount == 0) {
            mLlContainerBottom.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < bottomCount; i++) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_chatroom_lucky_gift, mLlContainerBottom, true);
                if (drawable != null) {
                    View bg = view.findViewById(R.id.v_bg);
                    bg.setBackground(drawable);
                }
            }
            hideCovers(mLlContainerBottom);
        }
    }

    /**
     * Turns the first half of a card, 0 to 90 degrees about its centre; the end of that half hands
     * over to onCardFlipped. Indexes past the row's children are ignored.
     */
    private void flipCardAt(final ViewGroup group, final int index) {
        if (group == null) return;
        if (index < group.getChildCount()) {
            final View card = group.getChildAt(index);
            final View cover = card.findViewById(R.id.iv_cover);
            int centerX = card.getWidth() / 2;
            int centerY = card.getHeight() / 2;
            frontFlip = new RotateFlipAnimation(0, 90, centerX, centerY, flipDepth, true);
            frontFlip.setDuration(flipDuration);
            frontFlip.setFillAfter(true);
            frontFlip.setInterpolator(new LinearInterpolator());
            AnimationListenerAdapter flipListener = new AnimationListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animation animation) {
                    if (released || mRlRoot == null) return;
                    onCardFlipped(cover, card, group, index);
                }

                @Override
                public void onAnimationStart(Animation animation) {
                    super.onAnimationStart(animation);
                }
            };
            frontFlip.setAnimationListener(flipListener);
            card.startAnimation(frontFlip);
        }
    }

    /**
     * Deals one card into place. It starts at the horizontal screen centre, low on the screen, at
     * 40% scale and half alpha, and reaches its slot at full size and opacity in 300 ms with its
     * cover showing. Each deal starts the next: top row left to right, then bottom row right to
     * left.
     */
    private void revealCard(final LinearLayout container, final int index) {
        if (AppUtils.isContextAlive(getContext())) return;
        // Out-of-range indexes end the chain, including index -1 after the first bottom card.
        if (container == null || index < 0 || index >= container.getChildCount()) return;
        //头部卡片逐个展示
        final View card = container.getChildAt(index);
        card.setVisibility(VISIBLE);
        ImageView cover = (ImageView) card.findViewById(R.id.iv_cover);
        cover.setVisibility(VISIBLE);
        if (TextUtils.isEmpty(cardDir)) {
            GlideApp.with(cover)
                    .load(Integer.valueOf(cardFrontRes))
                    .dontAnimate()
                    .into(cover);
        } else {
            GlideApp.with(cover)
                    .load(cardDir + "card.png")
                    .dontAnimate()
                    .into(cover);
        }
        ViewHelper.setPivotX(card, card.getWidth() / 2);
        ViewHelper.setPivotY(card, card.getHeight() / 2);
        // Offsets run from the card's laid-out screen position to the start point. With a 1920px
        // screen, a 450px margin, a card top at 600 and a card height of 300, bottomY = 1920 - 450
        // - 600 - 150 = 720, halved to 360 at mid-animation.
        card.getLocationOnScreen(location);
        int topOffset = location[1];
        int bottomY = screenRect.height() - offsetPx - topOffset - card.getHeight() / 2;
        int centerLeft = screenRect.width() / 2 - (location[0] + card.getWidth() / 2);
        // Keyframes at fractions 0, 0.5 and 1 for scale, alpha and both translations, all ending
        // at the card's laid-out state.
        Keyframe s1 = Keyframe.ofFloat(0, 0.4f);
        Keyframe s2 = Keyframe.ofFloat(0.5f, 0.7f);
        Keyframe s3 = Keyframe.ofFloat(1f, 1.0f);

        Keyframe a1 = Keyframe.ofFloat(0f, 0.5f);
        Keyframe a2 = Keyframe.ofFloat(0.5f, 0.75f);
        Keyframe a3 = Keyframe.ofFloat(1f, 1.0f);

        Keyframe h1 = Keyframe.ofFloat(0, (float) bottomY);
        Keyframe h2 = Keyframe.ofFloat(0.5f, (float) (bottomY / 2));
        Keyframe h3 = Keyframe.ofFloat(1f, 0.0f);

        Keyframe hX1 = Keyframe.ofFloat(0, (float) centerLeft);
        Keyframe hX2 = Keyframe.ofFloat(0.5f, (float) (centerLeft / 2));
        Keyframe hX3 = Keyframe.ofFloat(1f, 0.0f);

        PropertyValuesHolder xHolder = PropertyValuesHolder.ofKeyframe("scaleX", s1, s2, s3);
        PropertyValuesHolder yHolder = PropertyValuesHolder.ofKeyframe("scaleY", s1, s2, s3);
        PropertyValuesHolder hXHolder = PropertyValuesHolder.ofKeyframe("translationX", hX1, hX2, hX3);
        PropertyValuesHolder hHolder = PropertyValuesHolder.ofKeyframe("translationY", h1, h2, h3);
        PropertyValuesHolder aHolder = PropertyValuesHolder.ofKeyframe("alpha", a1, a2, a3);
        moveAnim = ObjectAnimator.ofPropertyValuesHolder(card, xHolder, yHolder, hXHolder, hHolder, aHolder);
        AnimatorEndListener animatorEndListener = new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                if (released || mRlRoot == null) return;
                // Next card in dealing order: rightward in the top row, leftward in the bottom
                // row.
                int preHiddenCardIndex = container == mLlContainerTop ? index + 1 : index - 1;
                //展示同一行的下一张卡片
                if (hasCardAt(container, preHiddenCardIndex)) {
                    revealCard(container, preHiddenCardIndex);
                }
                //当前一行展示完成且不是最后一张卡片，则从底部最后一张卡片开始展示
                else if (!isEdgeCard(card)) {
                    revealCard(mLlContainerBottom, mLlContainerBottom.getChildCount() - 1);
                }

                //头部最后一张卡片展示完成后，从头部第一张卡片开始翻牌
                if (container == mLlContainerTop && index == mLlContainerTop.getChildCount() - 1) {
                    flipCardAt(mLlContainerTop, 0);
                }
            }

            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                if (released) return;
                if (giftIndex <= luckyGift.gifts.size() - 1) {
                    ChatRoomLuckyGiftBean data = luckyGift.gifts.get(giftIndex);
                    loadGiftInfo(card, data);
                    giftIndex++;
                }

            }
        };
        moveAnim.addListener(animatorEndListener);
        moveAnim.setDuration(300);
        moveAnim.start();
    }

    /**
     * Lifts the whole container 88dp while shrinking it to 40% and fading it out over 300 ms. When
     * it ends, the last round leads to the fade-out; otherwise roundIndex advances, the rows are
     * rebuilt and dealing restarts 300 ms later.
     */
    public void animateRoundOut() {
        int bottomY = -DensityUtils.dpToPx(getContext(), 88);
        Keyframe s1 = Keyframe.ofFloat(0, 1f);
        Keyframe s2 = Keyframe.ofFloat(0.5f, 0.7f);
        Keyframe s3 = Keyframe.ofFloat(1f, 0.4f);

        Keyframe a1 = Keyframe.ofFloat(0f, 1f);
        Keyframe a2 = Keyframe.ofFloat(0.5f, 0.5f);
        Keyframe a3 = Keyframe.ofFloat(1f, 0.0f);

        // These translationY keyframes are passed in fraction order h3, h2, h1, so the container
        // moves from 0 to -88dp.
        Keyframe h1 = Keyframe.ofFloat(1f, (float) bottomY);
        Keyframe h2 = Keyframe.ofFloat(0.5f, (float) (bottomY / 2));
        Keyframe h3 = Keyframe.ofFloat(0f, 0.0f);

        PropertyValuesHolder xHolder = PropertyValuesHolder.ofKeyframe("scaleX", s1, s2, s3);
        PropertyValuesHolder yHolder = PropertyValuesHolder.ofKeyframe("scaleY", s1, s2, s3);
        PropertyValuesHolder hHolder = PropertyValuesHolder.ofKeyframe("translationY", h3, h2, h1);
        PropertyValuesHolder aHolder = PropertyValuesHolder.ofKeyframe("alpha", a1, a2, a3);
        bottomAnim = ObjectAnimator.ofPropertyValuesHolder(mLlContainer, xHolder, yHolder, hHolder, aHolder);
        AnimatorEndListener animatorEndListener = new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                if (released || mRlRoot == null) return;
                if (roundIndex >= roundCount - 1) {
                    fadeOutAndDismiss();
                } else {
                    roundIndex++;
                    currentRound = getCountCurrentRound();
                    showCards();
                    rootView.postDelayed(() -> revealCard(mLlContainerTop, 0), 300);
                }
            }
        };
        bottomAnim.addListener(animatorEndListener);
        bottomAnim.setDuration(300);
        bottomAnim.start();
    }

    /**
     * True for the card that comes last in dealing and flipping order: the first bottom card when
     * the round has more than two cards, the last top card otherwise. An empty row also counts as
     * the edge, which ends the chain.
     */
    private boolean isEdgeCard(View card) {
        if (currentRound > 2) {
            if (mLlContainerBottom.getChildCount() > 0) {
                return card == mLlContainerBottom.getChildAt(0);
            }
        } else if (mLlContainerTop.getChildCount() > 0) {
            return card == mLlContainerTop.getChildAt(mLlContainerTop.getChildCount() - 1);
        }
        return true;
    }

    /**
     * Fills a card with the gift image at the 300 size, the count shown as x followed by the
     * number, and the gift name. Exceptions are printed, so a card may stay partly filled.
     */
    private void loadGiftInfo(View card, ChatRoomLuckyGiftBean data) {
        try {
            if (AppUtils.isContextAlive(getContext())) {
                return;
            }
            ImageView giftImage = (ImageView) card.findViewById(R.id.iv_gift);
            GlideApp.with(giftImage)
                    .load(ImageUrlUtils.resolveUrl(data.giftImg, ImageConfig.ImageStyle.SIZE_300))
                    .placeholder(R.mipmap.icon_image_gift_default)
                    .into(giftImage);
            TextView count = (TextView) card.findViewById(R.id.tv_count);
            count.setText("x" + data.count);
            TextView name = (TextView) card.findViewById(R.id.tv_gift_name);
            name.setText(data.giftName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the front half ends, the cover goes away and the back half begins. The next card's flip
     * starts at the same time, in the same order as dealing.
     */
    private void onCardFlipped(View cover, final View card, ViewGroup group, int index) {
        cover.setVisibility(INVISIBLE);
        flipBackCard(card);

        //翻开同一行的下一张卡片
        int nextHiddenCardIndex = group == mLlContainerTop ? index + 1 : index - 1;
        if (hasCardAt(group, nextHiddenCardIndex)) {
            flipCardAt(group, nextHiddenCardIndex);
        }
        //当前一行翻完且不是最后一张卡片，则从底部最后一张卡片开始翻
        else if (!isEdgeCard(card) && mLlContainerBottom != null) {
            flipCardAt(mLlContainerBottom, mLlContainerBottom.getChildCount() - 1);
        }
    }

    /**
     * Second half of the turn, 270 to 360 degrees, which shows the gift content as it starts.
     * After the edge card finishes, message 2 runs animateRoundOut 800 ms later, so the full round
     * stays visible before it is cleared.
     */
    private void flipBackCard(final View card) {
        backFlip = new RotateFlipAnimation(270, 360, card.getWidth() / 2, card.getHeight() / 2, flipDepth, false);
        backFlip.setDuration(flipDuration);
        backFlip.setFillAfter(true);
        backFlip.setInterpolator(new LinearInterpolator());
        AnimationListenerAdapter flipBackListener = new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (released || mRlRoot == null) return;
                if (isEdgeCard(card)) {
                    handler.sendEmptyMessageDelayed(2, 800);
                }
            }

            @Override
            public void onAnimationStart(Animation animation) {
                if (released) return;
                card.findViewById(R.id.rl_content).setVisibility(VISIBLE);
            }
        };
        backFlip.setAnimationListener(flipBackListener);
        card.startAnimation(backFlip);
    }

    /**
     * Each child must be the FrameLayout root of item_chatroom_lucky_gift, or the cast fails.
     */
    private void hideCovers(LinearLayout container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            FrameLayout child = (FrameLayout) container.getChildAt(i);
            ImageView cover = (ImageView) child.findViewById(R.id.iv_cover);
            cover.setVisibility(INVISIBLE);
        }
    }

    /**
     * For rounds of two or fewer only the top row is walked, bounded by currentRound. For larger
     * rounds the top row is bounded by its child count and the bottom row by index 0, since that
     * row is walked downward.
     */
    public boolean hasCardAt(ViewGroup group, int index) {
        if (currentRound <= 2) {
            if (group == mLlContainerTop) {
                return index < currentRound;
            } else {
                return true;
            }
        } else {
            return (group == mLlContainerTop && index < group.getChildCount()) ||
                    (group == mLlContainerBottom && index >= 0);
        }
    }

    /**
     * A null attachment hides the layout and reports a dismiss at once. Otherwise the Lottie
     * animation plays while showCards builds the first round. When it ends, an attachment flagged
     * hasGifts goes straight to the fade-out and any other starts card dealing.
     */
    public void setLuckyGift(LuckyGiftAttachment luckyGift) {
        this.luckyGift = luckyGift;
        if (this.luckyGift == null) {
            setVisibility(View.GONE);
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
            return;
        }
        if (!prepareAnimation()) return;
        lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // handler is null after release, which stops this callback once the layout has
                // been released.
                if (handler != null) {
                    if (ChatRoomLuckyGiftLayout.this.luckyGift.hasGifts) {
                        handler.sendEmptyMessage(3);
                    } else {
                        handler.sendEmptyMessage(1);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        showCards();
    }

    /**
     * Ends the show: released makes the listeners return, pending handler messages are dropped,
     * running animations are cancelled, and unbinding nulls the bound views that the listeners
     * also test.
     */
    public void release() {
        released = true;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        if (moveAnim != null && moveAnim.isRunning()) moveAnim.cancel();
        if (frontFlip != null) frontFlip.cancel();
        if (backFlip != null) backFlip.cancel();
        if (bottomAnim != null && bottomAnim.isRunning()) bottomAnim.cancel();
        if (fadeAnim != null && fadeAnim.isRunning()) fadeAnim.cancel();
        ButterKnife.unbind(this);
    }
}
