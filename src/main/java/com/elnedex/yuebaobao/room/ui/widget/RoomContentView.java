/*
 * Builds the room's middle content area: a full-size video layer behind the inflated layout, a top
 * bar, a seat panel chosen by room type, an info view under the seats, and one activity view.
 * Everything is created in the constructor, which also registers this view with RoomDataObserver
 * as a value listener and, outside multi-live rooms, as a player listener; onDetachedFromWindow
 * removes both registrations and releases the video views and the seats. Room callbacks drive the
 * video: onUserEntered records the user guid and starts playback, panel visibility hides or
 * reloads it, and the count callbacks toggle the container's visibility. When the creator loads
 * video, playback passes to the player listeners' onHidden, which plays the session's own
 * identity.
 */
package com.elnedex.yuebaobao.room.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.room.callback.RoomDataObserver;
import com.elnedex.yuebaobao.room.callback.RoomEventCallback;
import com.elnedex.yuebaobao.room.callback.ValueListener;
import com.elnedex.yuebaobao.room.data.ChatRoomManager;
import com.elnedex.yuebaobao.room.data.RoomVideoSize;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.model.GuardUser;
import com.elnedex.yuebaobao.room.control.RoomAudienceController;
import com.elnedex.yuebaobao.room.control.RoomController;
import com.elnedex.yuebaobao.room.control.RoomCreatorController;
import com.elnedex.yuebaobao.room.model.RoomSeatData;
import com.elnedex.yuebaobao.room.model.RoomUser;
import com.elnedex.yuebaobao.room.ui.layout.RoomCommonSeatLayout;
import com.elnedex.yuebaobao.room.ui.layout.TeamBattleSeatPanel;
import com.elnedex.yuebaobao.room.ui.seat.BaseSeatPanel;
import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder;
import com.elnedex.yuebaobao.util.DensityUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 房间中间内容块
 * 包括背景视频view、麦位view、
 */
public final class RoomContentView extends ConstraintLayout implements RoomEventCallback, ValueListener {

    /**
     * Guid of the last entered user, set in onUserEntered. onPanelVisibilityChanged needs it to be
     * non-null before it can reload the video, and both count callbacks compare the count's text
     * with it.
     */
    private String userGuid;
    /**
     * Seat panel picked in initInfoView; getSeatLocation and onDetachedFromWindow read it.
     */
    private BaseSeatPanel roomLayout;
    /**
     * Full-size layer added at child index 0, so it draws under every view from the inflated
     * layout; initView creates it before any callback can use it.
     */
    private FrameLayout videoContainer;
    private RoomSmallMessageView smallMessageView;
    private RoomActivityView activityView;
    /**
     * Tags the container with the guid at once but defers playback by posting to the main handler.
     * On the creator side the container goes invisible and each registered player listener gets
     * onHidden, which for this view plays the session's own identity. On the audience side the
     * guid's stream plays at the device size from RoomVideoSize.
     */
    private void loadVideo(final String guid, final FrameLayout container) {
        container.setTag(guid);
        DensityUtils.getMainHandler().post(new Runnable() {
            public final void run() {
                if (ChatRoomManager.Companion.getInstance().isCreator()) {
                    container.setVisibility(View.INVISIBLE);
                    Iterator iterator = RoomDataObserver.Companion.getInstance().getPlayerListeners().iterator();

                    while (iterator.hasNext()) {
                        ((RoomEventCallback) iterator.next()).onHidden();
                    }
                } else {
                    //TODO 不知道这里要不要判断空指针
                    int[] location = RoomVideoSize.getInstance().getSizeForDevice(getContext());
                    // location[0] and location[1] are the width and height returned for this
                    // device; the two trailing numbers are passed through unchanged, and onHidden
                    // passes the same pair.
                    RoomAudienceController.Companion.getInstance()
                            .playVideo(guid, container, location[0], location[1], 1024, 2);

                }
            }
        });
    }

    /**
     * Returns early once the view exists, so the calls from registerListeners and onUserEntered
     * add it only once. It is 64dp wide, as tall as its content, and pinned to the parent's
     * bottom-end corner 48dp above the bottom.
     */
    private void addActivityView() {
        if (this.activityView != null) {
            return;
        }
        ConstraintLayout.LayoutParams params =
                new ConstraintLayout.LayoutParams(DensityUtils.dpToPx(getContext(), 64), ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomMargin = DensityUtils.dpToPx(getContext(), 48);
        this.activityView = new RoomActivityView(this.getContext(), null, 0);
        addView(this.activityView, params);
    }

    /**
     * Runs from the constructor, so registration happens at construction while removal waits for
     * onDetachedFromWindow. isMultiLive must give the same answer at both times for the player
     * listener to be added and removed as a pair.
     */
    private final void registerListeners() {
        if (!ChatRoomManager.Companion.getInstance().isMultiLive()) {
            // 设置播放监听
            RoomDataObserver.Companion.getInstance().setPlayerListener(this, true);
        }
        this.addActivityView();
        // 注册数据变化监听
        RoomDataObserver.Companion.getInstance().setValueListener(this, true);
    }

    /**
     * Order matters: the layout must be inflated before the video layer is placed under it, and
     * before initInfoView and the message view lookup search for their ids.
     */
    private void initView() {
        View.inflate(this.getContext(), R.layout.layout_room_content, this);
        // The room's video plays in a full-size container behind the title bar, seats and messages.
        this.videoContainer = new FrameLayout(this.getContext());
        this.addView(this.videoContainer, 0, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
        ((SystemBarPlaceHolder) this.findCachedView(R.id.v_system_holder)).applyStatusBar();
        this.initInfoView();
        this.smallMessageView = (RoomSmallMessageView) this.findViewById(R.id.msgRel);
        this.registerListeners();
    }

    /**
     * Room type 3 gets a TeamBattleSeatPanel and any other type a RoomCommonSeatLayout; the seats
     * are inflated into layout_room_seat. The info view has width 0, so its left and right
     * constraints to the parent set its width, and its top lines up with the seat layout's top.
     */
    private void initInfoView() {
        ((ConstraintLayout) this.findCachedView(R.id.layout_room_info_top)).addView(new RoomCommonTopBarView(this.getContext(), null, 0));
        // 初始化View
        this.roomLayout = (BaseSeatPanel) (3 == ChatRoomManager.Companion.getInstance().getRoomType() ?
                new TeamBattleSeatPanel() :
                new RoomCommonSeatLayout());
        BaseSeatPanel seatPanel = this.roomLayout;
        if (seatPanel != null) {
            seatPanel.inflateSeats(this.getContext(), (ConstraintLayout) this.findCachedView(R.id.layout_room_seat));
        }
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.topToTop = ((ConstraintLayout) this.findCachedView(R.id.layout_room_seat)).getId();
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        RoomCommonInfoView roomCommonInfoView = new RoomCommonInfoView(this.getContext(), null, 0);
        addView(roomCommonInfoView, params);
    }

    /**
     * Hiding the panel reloads the video for userGuid into the container; showing it hides the
     * container and drops its child views. If no user has entered yet, userGuid is null and the
     * reload branch throws.
     */
    @Override
    public void onPanelVisibilityChanged(boolean isShowing) {
        if (!isShowing) {
            if (this.videoContainer != null) {
                String guid = this.userGuid;
                if (guid == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                FrameLayout container = this.videoContainer;
                if (container == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                loadVideo(guid, container);
            }
        } else {
            FrameLayout container = this.videoContainer;
            if (container != null) {
                container.setVisibility(View.INVISIBLE);
            }

            FrameLayout container1 = this.videoContainer;
            if (container1 != null) {
                container1.removeAllViews();
            }
        }
    }

    /**
     * Plays the session user's own identity into videoContainer through the creator controller, at
     * the same device size as audience playback. On the creator side, loadVideo reaches it through
     * the player listeners.
     */
    @Override
    public void onHidden() {
        int[] sizeForDevice = RoomVideoSize.getInstance().getSizeForDevice(this.getContext());
        RoomController roomController = RoomCreatorController.Companion.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(UserSession.getInstance(), "UserAccountProvider.instance()");
        roomController.playVideo(UserSession.getInstance().getIdentityId(), this.videoContainer,
                sizeForDevice[0], sizeForDevice[1], 1024, 2);
    }

    @Override
    public void onUserEntered(@NotNull RoomUser user) {
        if (this.videoContainer != null) {
            // stringPlus appends an empty string, turning the aguid into the String that loadVideo
            // tags and plays.
            this.userGuid = Intrinsics.stringPlus(user.getAguid(), "");
            String guid = this.userGuid;
            if (guid == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            FrameLayout container = this.videoContainer;
            if (container == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            loadVideo(guid, container);
        }

        // The activity view added during registration stays the only one; no second one is added.
        this.addActivityView();
    }

    @Override
    public void onGuardAdded(@NotNull GuardUser guardUser) {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onBannerShown(@Nullable String imgUrl, @Nullable String linkUrl, @Nullable String endDate) {
    }

    /**
     * Hides the video when the count is 0 or when its decimal text equals userGuid, for example
     * count 12 with userGuid "12". Any other count leaves the visibility as it is.
     */
    @Override
    public void onOnlineCountChanged(int count) {
        if (0 == count || TextUtils.equals((CharSequence) String.valueOf(count), this.userGuid)) {
            if (this.videoContainer != null) {
                FrameLayout container = this.videoContainer;
                if (container == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                container.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public void onTopUsersUpdated(@NotNull ArrayList<RoomUser> list) {
    }

    @Override
    public void onCoinsChanged(long coins) {
    }

    @Override
    public void onHeatUpdated(@NotNull String hotStr) {

    }

    @Override
    public void playGiftAnimation(@NotNull String giftPath, int giftType, int comboCount) {
    }

    /**
     * Returns null when no seat panel has been created.
     */
    @Nullable
    public final ArrayList<RoomSeatData> getSeatLocation() {
        return this.roomLayout != null ? this.roomLayout.getSeatData() : null;
    }

    /**
     * Delegates to the message view looked up in initView, and does nothing if that lookup found
     * no msgRel.
     */
    public void clearMessages() {
        if (this.smallMessageView != null) {
            RoomSmallMessageView messageView = this.smallMessageView;
            if (messageView != null) {
                messageView.clearMessages();
            }
        }

    }

    @Override
    public void onTitleChanged(@Nullable String title) {
    }

    /**
     * Applies the same test as onOnlineCountChanged, but makes the container visible instead of
     * hiding it.
     */
    @Override
    public void onSeatCountChanged(int count) {
        if (count == 0 || TextUtils.equals((CharSequence) String.valueOf(count), this.userGuid)) {
            if (this.videoContainer != null) {
                FrameLayout container = this.videoContainer;
                if (container == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                container.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    synchronized public void onValueChanged(@Nullable Float currentValue) {
    }

    /**
     * Reverses registerListeners, then empties the video layer and lets the seat panel release its
     * seats.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!ChatRoomManager.Companion.getInstance().isMultiLive()) {
            RoomDataObserver.Companion.getInstance().setPlayerListener(this, false);
        }

        RoomDataObserver.Companion.getInstance().setValueListener(this, false);
        FrameLayout container = this.videoContainer;
        if (container != null) {
            container.removeAllViews();
        }

        BaseSeatPanel seatPanel = this.roomLayout;
        if (seatPanel != null) {
            seatPanel.releaseSeats();
        }

    }

    public RoomContentView(@Nullable Context context) {
        this(context, null);
    }

    public RoomContentView(@Nullable Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so initView and the listener registration run during
     * construction.
     */
    public RoomContentView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
    }

    private HashMap viewCache;

    /**
     * Caches findViewById results by id in a map created on first use. A null lookup is stored
     * too, but because get then returns null, the next call searches again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
