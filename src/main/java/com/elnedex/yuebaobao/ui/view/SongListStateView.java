/*
 * Slides a song-list indicator between a small folded badge (clFold, with a spinning centre) and a
 * wider unfolded bar (clUnFold, with song name, requester and count). A panel counts as shown at
 * translationX 0 and hidden at the translation it had when inflated, saved in foldX and unfoldX.
 * Clicks and setCount start 300 ms fold or 700 ms unfold animators, and four pending flags let one
 * animation's end start the next, so a badge-to-bar swap runs as hide-then-show. setRoomConfig
 * must come before setSongName, and setUserType before setAvatar and setFromUser.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.util.FastClickChecker;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ResultCallback;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.ui.widget.ViewImageTarget;
import com.elnedex.yuebaobao.ui.widget.dialog.AnimatorEndListener;

public class SongListStateView extends FrameLayout {
    @Bind(R.id.v_bg)
    View vBg;
    @Bind(R.id.tv_song)
    TextView tvSong;
    @Bind(R.id.iv_head_img)
    CircleImageView ivHeadImg;
    @Bind(R.id.tv_from_user)
    TextView tvFromUser;
    @Bind(R.id.v_back)
    ImageView vBack;
    @Bind(R.id.tv_num_unfold)
    TextView tvNumUnfold;
    @Bind(R.id.cl_unfold)
    ConstraintLayout clUnFold;

    @Bind(R.id.v_bg_fold)
    View vBgFold;
    @Bind(R.id.v_bg_fold_center)
    View vBgFoldCenter;
    @Bind(R.id.tv_num_fold)
    TextView tvNumFold;
    @Bind(R.id.cl_fold)
    ConstraintLayout clFold;

    /**
     * Spins vBgFoldCenter endlessly; it is cancelled on detach and restarted on attach, so it runs
     * only while the view is in a window.
     */
    private ObjectAnimator rotateAnimator;
    /**
     * Hidden-position translations read from the inflated layout; every show animates from these
     * to 0 and every hide from 0 back to them.
     */
    private float foldX;
    private float unfoldX;

    /**
     * Last value given to setCount; empty or "0" means nothing to show, which blocks
     * showUnfoldPanel and makes setCount hide the panels.
     */
    private String count = "0";
    private String avatarUrl;
    /**
     * Only "1" makes setAvatar and setFromUser show the avatar and requester; the default "-1"
     * hides them.
     */
    private String userType = "-1";
    /**
     * Each flag queues one follow-up for when a matching animator ends: pendingFoldHide after the
     * badge show, pendingUnfoldHide after the bar show, pendingFoldShow after the bar hide,
     * pendingUnfoldShow after the badge hide.
     */
    private boolean pendingFoldHide;
    private boolean pendingUnfoldHide;
    private boolean pendingFoldShow;
    private boolean pendingUnfoldShow;
    /**
     * Kept so setCount can tell which transition is running and redirect it instead of starting a
     * competing animation.
     */
    private ObjectAnimator foldHideAnimator;
    private ObjectAnimator unfoldShowAnimator;
    private ObjectAnimator foldShowAnimator;
    private ObjectAnimator unfoldHideAnimator;
    private RespAppInit.ChatRoomConfigEntity roomConfig;

    public SongListStateView(Context context) {
        this(context, null);
    }

    public SongListStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SongListStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_song_list_state, this, true);
        ButterKnife.bind(this, view);

        // Must run after binding, since the panels' layout translations are taken as their hidden
        // positions.
        foldX = clFold.getTranslationX();
        unfoldX = clUnFold.getTranslationX();

        // Acts only when the bar is fully shown; FastClickChecker drops rapid repeats before
        // setLiveSeatCount(1) is called.
        clUnFold.setOnClickListener(v -> {
            if (clUnFold.getTranslationX() == 0) {
                if (!FastClickChecker.isFastClick()) {
                    RoomDataCenter.getInstance().getRoomController().setLiveSeatCount(1);
                }
            }
        });


        // The flag is set first so that, when handleFoldClick hides the badge, the bar slides in
        // once that hide ends.
        clFold.setOnClickListener(v -> {
            if (clFold.getTranslationX() == 0) {
                pendingUnfoldShow = true;
                handleFoldClick();
            }
        });


        // Live only while the bar is fully shown; toggleUnfoldPanel then hides the bar and the
        // queued flag brings the badge back.
        vBack.setOnClickListener(v -> {
            if (clUnFold.getTranslationX() == 0) {
                pendingFoldShow = true;
                toggleUnfoldPanel();
            }

        });


        // One full turn every 4000 ms; a repeat count of -1 means infinite, and the linear
        // interpolator keeps the speed constant.
        rotateAnimator = ObjectAnimator.ofFloat(vBgFoldCenter, "rotation", 0f, 360f);
        rotateAnimator.setDuration(4000);
        rotateAnimator.setRepeatCount(-1);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();
    }

    public void setOnActionListener(final ResultCallback callback) {
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Ignored while the bar is fully shown. A badge translation below foldX is treated as at least
     * partly shown, so the badge hides first and the bar follows through pendingUnfoldShow;
     * otherwise the bar is shown directly.
     */
    public void handleFoldClick() {
        if (clUnFold.getTranslationX() == 0) {
            //点击无效
            return;
        }

        if (clFold.getTranslationX() < foldX) {
            pendingUnfoldShow = true;
            hideFoldPanel();
        } else {
            showUnfoldPanel();
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRunning guard keeps re-attachment from restarting a turn already in progress.
        if (rotateAnimator != null && !rotateAnimator.isRunning()) {
            rotateAnimator.start();
        }
    }

    /**
     * Expects non-null configEntity and songOptionsValue. page_img_small must split into exactly
     * two comma parts (badge background, centre) and page_img into exactly three (bar background,
     * back icon, number background); for example "a,b,c" gives a, b and c, while "a,b,c,d" leaves
     * all three as empty strings.
     */
    public void setRoomConfig(RespAppInit.ChatRoomConfigEntity configEntity) {
        this.roomConfig = configEntity;
        String page_img_small = "";
        String page_img_small_center = "";
        String server_pop = "";
        String mBacksplash_up = "";
        String num_bg = "";
        if (!TextUtils.isEmpty(configEntity.songOptionsValue.page_img_small)) {
            String[] page_img_smalls = configEntity.songOptionsValue.page_img_small.split(",");
            if (page_img_smalls != null && page_img_smalls.length == 2) {
                page_img_small = page_img_smalls[0];
                page_img_small_center = page_img_smalls[1];
            }
        }

        if (!TextUtils.isEmpty(configEntity.songOptionsValue.page_img)) {
            String[] strings = configEntity.songOptionsValue.page_img.split(",");
            if (strings != null && strings.length == 3) {
                server_pop = strings[0];
                mBacksplash_up = strings[1];
                num_bg = strings[2];
            }
        }
        GlideApp.with(getContext())
                .load(ImageUrlUtils.resolveImageUrl(server_pop, ImageStyle.SIZE_300))
                .placeholder(R.mipmap.ic_chatroom_song_list_state_bg)
                .into(new ViewImageTarget(vBg));

        GlideApp.with(vBack)
                .load(ImageUrlUtils.resolveImageUrl(mBacksplash_up, ImageStyle.SIZE_100))
                .placeholder(R.mipmap.ic_song_list_state_back)
                .into(vBack);

        GlideApp.with(getContext())
                .load(ImageUrlUtils.resolveImageUrl(page_img_small, ImageStyle.SIZE_100))
                .placeholder(R.mipmap.ic_song_list_state_mini)
                .into(new ViewImageTarget(vBgFold));

        GlideApp.with(getContext())
                .load(ImageUrlUtils.resolveImageUrl(page_img_small_center, ImageStyle.SIZE_100))
                .placeholder(R.mipmap.ic_song_list_state_mini_center)
                .into(new ViewImageTarget(vBgFoldCenter));

        // The same number background goes to both count labels, so folded and unfolded counts look
        // alike.
        GlideApp.with(getContext())
                .load(ImageUrlUtils.resolveImageUrl(num_bg, ImageStyle.SIZE_200))
                .placeholder(R.mipmap.ic_song_list_state_num_bg)
                .into(new ViewImageTarget(tvNumFold));

        GlideApp.with(getContext())
                .load(ImageUrlUtils.resolveImageUrl(num_bg, ImageStyle.SIZE_200))
                .placeholder(R.mipmap.ic_song_list_state_num_bg)
                .into(new ViewImageTarget(tvNumUnfold));

    }

    /**
     * If setCount asked for a hide while this show ran, the hide starts as soon as the badge is
     * fully in.
     */
    public void showFoldPanel() {
        foldShowAnimator = ObjectAnimator.ofFloat(clFold, "translationX", foldX, 0f);
        foldShowAnimator.setDuration(300);
        foldShowAnimator.setInterpolator(new AccelerateInterpolator());
        foldShowAnimator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (pendingFoldHide) {
                    pendingFoldHide = false;
                    hideFoldPanel();
                }
            }
        });
        foldShowAnimator.start();

    }

    /**
     * Null is treated as empty. Going from empty or "0" to a real count shows the badge, but only
     * when both panels rest exactly at their hidden positions.
     */
    public void setCount(String count) {
        if (count == null) {
            count = "";
        }
        if ((TextUtils.isEmpty(this.count) || TextUtils.equals(this.count, "0"))
                && !TextUtils.isEmpty(count) && !TextUtils.equals(count, "0")) {
            //之前为空，这次不为空
            if (clFold.getTranslationX() == foldX && clUnFold.getTranslationX() == unfoldX) {
                showFoldPanel();
            }
        } else if (TextUtils.equals(count, "0") || TextUtils.isEmpty(count)) {
            //这次为空
            if (foldHideAnimator != null && foldHideAnimator.isRunning()) {
                // When the count empties mid-transition, the first running animator found decides:
                // a running badge or bar hide has its queued show cancelled, and a running show
                // gets a hide queued.
                pendingUnfoldShow = false;
            } else if (unfoldHideAnimator != null && unfoldHideAnimator.isRunning()) {
                pendingFoldShow = false;
            } else if (unfoldShowAnimator != null && unfoldShowAnimator.isRunning()) {
                pendingUnfoldHide = true;
            } else if (foldShowAnimator != null && foldShowAnimator.isRunning()) {
                pendingFoldHide = true;
            } else {
                // Idle case: with count "3" and the badge shown and still, setCount("0") hides the
                // badge; if neither panel sits at 0, nothing moves.
                if (clFold.getTranslationX() == 0) {
                    hideFoldPanel();
                } else if (clUnFold.getTranslationX() == 0) {
                    hideUnfoldPanel();
                }
            }
        }


        // Stored only after the checks above, which compare the old value in this.count with the
        // new one.
        this.count = count;
        tvNumFold.setText(this.count);
        tvNumUnfold.setText(this.count);

        // Only "0" hides the labels; an empty count leaves them visible with empty text.
        if (TextUtils.equals(count, "0")) {
            tvNumUnfold.setVisibility(INVISIBLE);
            tvNumFold.setVisibility(INVISIBLE);
        } else {
            tvNumUnfold.setVisibility(VISIBLE);
            tvNumFold.setVisibility(VISIBLE);
        }
    }

    public void setAvatar(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        // The avatar loads only for userType "1"; for any other type the image view is removed
        // from layout with GONE.
        if (TextUtils.equals(userType, "1")) {
            GlideApp.with(getContext())
                    .load(ImageUrlUtils.resolveImageUrl(this.avatarUrl, ImageStyle.SIZE_100))
                    .into(ivHeadImg);

            ivHeadImg.setVisibility(VISIBLE);
        } else {
            ivHeadImg.setVisibility(GONE);
        }
    }

    public void setFromUser(String fromUser) {
        if (TextUtils.equals(userType, "1")) {
            tvFromUser.setText(TextUtils.isEmpty(fromUser) ? "" : fromUser);
        } else {
            tvFromUser.setText("");
        }
    }

    /**
     * Requires setRoomConfig first, because the page_desc template has its "${songName}"
     * placeholder replaced; for example "Now: ${songName}" with "Hello" gives "Now: Hello".
     */
    public void setSongName(String songName) {
        if (!TextUtils.isEmpty(songName)) {
            String desc = roomConfig.songOptionsValue.page_desc.replace("${songName}", songName);
            tvSong.setText(desc);
        } else {
            tvSong.setText("");
        }
        tvSong.requestFocus();
    }

    /**
     * A bar translation below unfoldX is treated as at least partly shown, so the bar hides and
     * the badge returns through pendingFoldShow; otherwise the badge is shown.
     */
    public void toggleUnfoldPanel() {
        if (clUnFold.getTranslationX() < unfoldX) {
            pendingFoldShow = true;
            hideUnfoldPanel();
        } else {
            showFoldPanel();
        }
    }

    public void hideUnfoldPanel() {
        // Always starts from 0, so a call while the bar is elsewhere snaps it to fully shown
        // before it slides out.
        unfoldHideAnimator = ObjectAnimator.ofFloat(clUnFold, "translationX", 0f, unfoldX);
        unfoldHideAnimator.setDuration(700);
        unfoldHideAnimator.setInterpolator(new AccelerateInterpolator());
        unfoldHideAnimator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (pendingFoldShow) {
                    showFoldPanel();
                    pendingFoldShow = false;
                }
            }
        });
        unfoldHideAnimator.start();
    }

    public void hideFoldPanel() {
        foldHideAnimator = ObjectAnimator.ofFloat(clFold, "translationX", 0f, foldX);
        foldHideAnimator.setDuration(300);
        foldHideAnimator.setInterpolator(new AccelerateInterpolator());
        foldHideAnimator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Consumes the queued show so the badge-to-bar swap runs once.
                if (pendingUnfoldShow) {
                    showUnfoldPanel();
                    pendingUnfoldShow = false;
                }
            }
        });
        foldHideAnimator.start();
    }

    public void showUnfoldPanel() {
        // Does nothing for an empty or "0" count, so a queued bar show after a badge hide leaves
        // both panels hidden.
        if (!TextUtils.isEmpty(count) && !TextUtils.equals(count, "0")) {
            unfoldShowAnimator = ObjectAnimator.ofFloat(clUnFold, "translationX", unfoldX, 0f);
            unfoldShowAnimator.setDuration(700);
            unfoldShowAnimator.setInterpolator(new AccelerateInterpolator());
            unfoldShowAnimator.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    // Set by setCount when the count empties during this show; the bar then slides
                    // straight back out.
                    if (pendingUnfoldHide) {
                        pendingUnfoldHide = false;
                        hideUnfoldPanel();
                    }
                }
            });
            unfoldShowAnimator.start();
        }
    }
}
