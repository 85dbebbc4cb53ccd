package com.elnedex.yuebaobao.room.callback;

import com.elnedex.yuebaobao.model.GuardUser;
import com.elnedex.yuebaobao.room.model.RoomUser;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A no-op implementation of {@link RoomEventCallback}.
 */
public class NoOpRoomEventCallback implements RoomEventCallback {
    @Override
    public void onDismiss() {
        // Do nothing
    }

    @Override
    public void onOnlineCountChanged(int totalOnlineCount) {
        // Do nothing
    }

    @Override
    public void onCoinsChanged(long coins) {
        // Do nothing
    }

    @Override
    public void onGuardAdded(@NotNull GuardUser guardUser) {
        // Do nothing
    }

    @Override
    public void playGiftAnimation(@NotNull String giftUrl, int count, int isBigGift) {
        // Do nothing
    }

    @Override
    public void onBannerShown(@Nullable String imgUrl, @Nullable String handleType, @Nullable String url) {
        // Do nothing
    }

    @Override
    public void onPanelVisibilityChanged(boolean isVisible) {
        // Do nothing
    }

    @Override
    public void onHidden() {
        // Do nothing
    }

    @Override
    public void onTitleChanged(@Nullable String title) {
        // Do nothing
    }

    @Override
    public void onHeatUpdated(@NotNull String heat) {
        // Do nothing
    }

    @Override
    public void onTopUsersUpdated(@NotNull ArrayList<RoomUser> list) {
        // Do nothing
    }

    @Override
    public void onSeatCountChanged(int seatCount) {
        // Do nothing
    }

    @Override
    public void onUserEntered(@NotNull RoomUser user) {
        // Do nothing
    }
}
