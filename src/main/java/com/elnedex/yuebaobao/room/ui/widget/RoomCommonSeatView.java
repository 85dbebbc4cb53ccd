/*
 * Dresses the base seat states with its own images. An empty seat gets an add placeholder and a
 * rank-based tag icon, and a closed seat gets a lock image. Seat number 0 also gets an anchor
 * level badge. The seat starts in the empty state once inflated, and child views are fetched
 * through a per-view id cache.
 */
package com.elnedex.yuebaobao.room.ui.widget;

import com.elnedex.yuebaobao.room.data.ChatRoomManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.room.model.RoomUser;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.FixCircleImageView;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomCommonSeatView extends RoomSeatView {
    private HashMap viewCache;

    @Override
    public void inflateLayout() {
    }

    // Picks the empty seat tag icon that matches the room's rank
    private void updateSeatIcon() {
        // An empty rank picks the plain icon, "1" the champion icon, and "2" or "3" the top icon;
        // any other value leaves the current icon unchanged.
        String roomRank = ChatRoomManager.getInstance().getRoomRank();
        if (TextUtils.isEmpty(roomRank)) {
            ImageView tagView = (ImageView) this.findCachedView(cn.ciciyy.cc.R.id.iv_head_view_tag);
            if (tagView != null) {
                tagView.setImageResource(cn.ciciyy.cc.R.mipmap.icon_chat_room_seat_8_empty);
            }
        } else if (TextUtils.equals(roomRank, "1")) {
            ImageView tagView = (ImageView) this.findCachedView(cn.ciciyy.cc.R.id.iv_head_view_tag);
            if (tagView != null) {
                tagView.setImageResource(cn.ciciyy.cc.R.mipmap.icon_chat_room_seat_8_empty_champion);
            }
        } else if (TextUtils.equals(roomRank, "3") || TextUtils.equals(roomRank, "2")) {
            ImageView tagView = (ImageView) this.findCachedView(cn.ciciyy.cc.R.id.iv_head_view_tag);
            if (tagView != null) {
                tagView.setImageResource(cn.ciciyy.cc.R.mipmap.icon_chat_room_seat_8_empty_top);
            }
        }
    }

    /** Shows or hides the rank tag framing the seat. */
    public void setShowBorder(boolean show) {
        View tagView = this.findCachedView(cn.ciciyy.cc.R.id.iv_head_view_tag);
        if (tagView != null) {
            tagView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setSeatEmpty() {
        // The base class runs first, then the placeholder avatar and the rank icon are applied
        // over its result.
        super.setSeatEmpty();

        AvatarView avatarView = (AvatarView) this.findCachedView(cn.ciciyy.cc.R.id.avatarView);
        if (avatarView != null) {
            FixCircleImageView avatar = avatarView.avatar;
            if (avatar != null) {
                avatar.setImageResource(cn.ciciyy.cc.R.mipmap.bg_chat_room_seat_add_normal);
            }
        }

        this.updateSeatIcon();
    }

    @Override
    public void setSeatClosed() {
        // Unlike setSeatEmpty, this does not refresh the rank tag icon.
        super.setSeatClosed();

        AvatarView avatarView = (AvatarView) this.findCachedView(cn.ciciyy.cc.R.id.avatarView);
        if (avatarView != null) {
            FixCircleImageView avatar = avatarView.avatar;
            if (avatar != null) {
                avatar.setImageResource(cn.ciciyy.cc.R.mipmap.bg_chat_room_seat_locked);
            }
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Puts every seat in the empty look until user data or a closed state is set.
        this.setSeatEmpty();
    }

    @Override
    public void setUserViewData(@NotNull RoomUser user) {
        super.setUserViewData(user);
        // Only seat number 0 shows the level badge; other seats leave anchorLevelIv untouched.
        if (this.getSeatNumber() == 0) {
            // Any exception is swallowed. If it comes after the badge is made visible, the badge
            // stays visible with its previous image.
            try {
                if (!TextUtils.isEmpty(user.getAnchorLevel())) {
                    ImageView levelView = (ImageView) this.findCachedView(cn.ciciyy.cc.R.id.anchorLevelIv);
                    levelView.setVisibility(0);
                    // The level string fills the %d in the resource name pattern that selects the
                    // badge drawable.
                    Drawable levelDrawable = DensityUtils.getChatMsgDrawable(this.getContext(), "ic_chat_level_%d", user.getAnchorLevel());
                    ((ImageView) this.findCachedView(cn.ciciyy.cc.R.id.anchorLevelIv)).setImageDrawable(levelDrawable);
                } else {
                    ImageView levelView = (ImageView) this.findCachedView(cn.ciciyy.cc.R.id.anchorLevelIv);
                    levelView.setVisibility(8);
                }
            } catch (Exception e) {
            }
        }

    }

    public RoomCommonSeatView(@NotNull Context context) {
        this(context, null, 0);
    }

    public RoomCommonSeatView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomCommonSeatView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
