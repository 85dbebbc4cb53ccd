/*
 * Listener for room events such as title, heat, online and seat counts, coins, guards, entering
 * users, gift animations, banners and panel visibility. Every method has an empty default body, so
 * an implementer overrides only the events it handles and leaves the rest as no-ops.
 */
package com.elnedex.yuebaobao.room.callback;

import com.elnedex.yuebaobao.model.GuardUser;
import com.elnedex.yuebaobao.room.model.RoomUser;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RoomEventCallback {

    default void onTitleChanged(@Nullable String title) {
    }

    default void onHeatUpdated(@NotNull String heat) {
    }

    default void onTopUsersUpdated(@NotNull ArrayList<RoomUser> list) {
    }

    default void onOnlineCountChanged(int totalOnlineCount) {
    }

    default void onSeatCountChanged(int seatCount) {
    }

    default void onCoinsChanged(long coins) {
    }

    default void onGuardAdded(@NotNull GuardUser guardUser) {
    }

    default void onUserEntered(@NotNull RoomUser user) {
    }

    /**
     * count and isBigGift are passed through as given; no method shown here reads them.
     */
    default void playGiftAnimation(@NotNull String giftUrl, int count, int isBigGift) {
    }


    default void onBannerShown(@Nullable String imgUrl, @Nullable String handleType, @Nullable String url) {
    }

    default void onDismiss() {
    }

    default void onPanelVisibilityChanged(boolean isVisible) {
    }

    default void onHidden() {
    }
}
