package com.elnedex.yuebaobao.room.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import cn.ciciyy.cc.R;
import com.elnedex.yuebaobao.model.ChatRoomPKQueueEntity;
import com.elnedex.yuebaobao.room.model.RoomUser;
import com.elnedex.yuebaobao.room.ui.seat.SeatView;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.RippleView;
import com.elnedex.yuebaobao.util.DensityUtils;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One mic seat of a room: the seated user's avatar and name, or the empty or closed look, the
 * mic state, a status line, the emoji the user sent and the speaking ripple. Its child views come
 * from the layout the seat is declared in; subclasses say how to find them and add their looks.
 */
public abstract class RoomSeatView extends ConstraintLayout implements SeatView {

    /** How long an emoji stays on the seat, in ms. */
    private static final long EMOJI_SHOW_TIME = 2500L;

    /**
     * Bound to the main looper because the hide runnable touches views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideEmoji = new Runnable() {
        @Override
        public void run() {
            View emoji = findCachedView(R.id.emojiView);
            if (emoji != null) {
                emoji.setVisibility(GONE);
            }
        }
    };

    /**
     * Stays -1 until setSeatNumber is called. The empty and closed placeholders copy it as their
     * seat string, e.g. seat 3 gives "3" and an unset seat gives "-1".
     */
    private int seatNumber = -1;
    @NotNull
    private RoomUser user = new RoomUser();
    @Nullable
    private View rippleView;
    @Nullable
    private ChatRoomPKQueueEntity pkQueue;

    public RoomSeatView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs inside the superclass constructor, before any subclass field initialisers, so
        // inflateLayout must not rely on them.
        inflateLayout();
    }

    /**
     * Adds the seat's own child views when it does not get them from its layout.
     */
    public abstract void inflateLayout();

    /**
     * The child view with this id, or null.
     */
    public abstract View findCachedView(int id);

    @Override
    public int getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(int seatNumber) {
        this.seatNumber = seatNumber;
        onSeatNumberChanged(seatNumber);
    }

    /**
     * The seat got its number.
     */
    public void onSeatNumberChanged(int num) {
    }

    @NotNull
    public RoomUser getUser() {
        return user;
    }

    public void setUser(@NotNull RoomUser user) {
        this.user = user;
    }

    @NotNull
    @Override
    public RoomUser getSeatUser() {
        return user;
    }

    @NotNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isEmpty() {
        // Closed seats count as empty too, since they carry no user id.
        return TextUtils.isEmpty(user.getUserId());
    }

    /**
     * Shows who sits here: the user, or the closed look (seat state "2") or the empty look.
     */
    @Override
    public void setUser2(@NotNull RoomUser user, boolean isUpdateRichLevel) {
        setUser(user);
        // A user id wins over the seat state. Only a seat without a user is checked for "2"
        // (closed); any other state shows as empty.
        if (!TextUtils.isEmpty(user.getUserId())) {
            setUserViewData(user);
        } else if (TextUtils.equals(user.getSeatState(), "2")) {
            setSeatClosed();
        } else {
            setSeatEmpty();
        }
    }

    /**
     * Shows the seated user's avatar and name.
     */
    public void setUserViewData(@NotNull RoomUser user) {
        View avatar = findCachedView(R.id.avatarView);
        if (avatar instanceof AvatarView) {
            ((AvatarView) avatar).setAvatarUrl(user.getHeadImg());
        }
        View nick = findCachedView(R.id.nickTv);
        if (nick instanceof TextView) {
            ((TextView) nick).setText(user.getNickName());
        }
    }

    /**
     * Nobody sits here; the seat keeps only its number.
     */
    public void setSeatEmpty() {
        // The placeholder replaces the user stored by setUser2 and keeps only the seat number, so
        // getSeatUser no longer returns the earlier occupant.
        RoomUser empty = new RoomUser();
        empty.setSeat(String.valueOf(seatNumber));
        empty.setSeatState("0");
        this.user = empty;
        View nick = findCachedView(R.id.nickTv);
        if (nick instanceof TextView) {
            ((TextView) nick).setText("");
        }
        setMicState(null);
        stopRipple();
    }

    /**
     * The seat is closed by the room owner.
     */
    public void setSeatClosed() {
        // Like setSeatEmpty, it drops every field of the previous user except the seat number.
        RoomUser closed = new RoomUser();
        closed.setSeat(String.valueOf(seatNumber));
        closed.setSeatState("2");
        this.user = closed;
        View nick = findCachedView(R.id.nickTv);
        if (nick instanceof TextView) {
            ((TextView) nick).setText("");
        }
        setMicState(null);
        stopRipple();
    }

    @Override
    public void clearSeat() {
        setSeatEmpty();
        // Also clears the PK queue and the status text, which setSeatEmpty leaves in place.
        bindPkQueue(null, -1);
        setStatusText(null);
    }

    /**
     * Mic on (true), muted (false) or no mic shown (null, nobody seated).
     */
    public void setMicState(@Nullable Boolean on) {
        View mic = findCachedView(R.id.mic);
        if (mic == null) {
            return;
        }
        mic.setVisibility(on == null ? GONE : VISIBLE);
        if (on != null) {
            mic.setSelected(on);
        }
    }

    @Override
    public void setStatusText(@Nullable String statusText) {
        View status = findCachedView(R.id.status);
        if (status instanceof TextView) {
            ((TextView) status).setText(statusText);
            // Hidden when the text is empty or null, so a blank status takes no space.
            status.setVisibility(TextUtils.isEmpty(statusText) ? GONE : VISIBLE);
        }
    }

    /**
     * The PK this seat's user is queued for (null: none).
     */
    @Override
    public void bindPkQueue(@Nullable ChatRoomPKQueueEntity pkQueue, int layoutPositionSeatNum) {
        this.pkQueue = pkQueue;
    }

    @Nullable
    public ChatRoomPKQueueEntity getPkQueue() {
        return pkQueue;
    }

    /**
     * Shows the emoji the seated user sent (its result picture for dice-like emoji) for a moment.
     */
    @Override
    public void bindUserId(@NotNull String emojiId, int result) {
        View emoji = findCachedView(R.id.emojiView);
        if (!(emoji instanceof ImageView)) {
            return;
        }
        // Cancel the pending hide first, so a new emoji stays its full 2500 ms and is not hidden
        // by the earlier emoji's timer.
        handler.removeCallbacks(hideEmoji);
        // A positive result loads that result's PNG; zero or below loads the emoji's GIF.
        String path = result > 0 ? DensityUtils.getExpressionPngPath(emojiId, result) : DensityUtils.getExpressionGifPath(emojiId);
        Glide.with(emoji).load(path).into((ImageView) emoji);
        emoji.setVisibility(VISIBLE);
        // Raised above its sibling views so the avatar does not cover it.
        emoji.bringToFront();
        handler.postDelayed(hideEmoji, EMOJI_SHOW_TIME);
    }

    /**
     * The ripple drawn around the seat while its user speaks.
     */
    @Override
    public void attachRippleView(@NotNull View rippleView) {
        this.rippleView = rippleView;
    }

    public void startRipple() {
        // Does nothing until attachRippleView has been given a RippleView.
        if (rippleView instanceof RippleView) {
            ((RippleView) rippleView).start();
        }
    }

    public void stopRipple() {
        if (rippleView instanceof RippleView) {
            ((RippleView) rippleView).stop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drop the pending hide so the main looper stops holding this detached view.
        handler.removeCallbacks(hideEmoji);
        super.onDetachedFromWindow();
    }

    /** The team battle points of the seat, shown as its status text. */
    private String heartDisplay;

    /**
     * The mark goes through setStatusText, so it shares the status line with other status text and
     * null hides it.
     */
    public void setHeartDisplay(@Nullable String mark) {
        heartDisplay = mark;
        refreshHeartText();
    }

    public void refreshHeartText() {
        setStatusText(heartDisplay);
    }
}
