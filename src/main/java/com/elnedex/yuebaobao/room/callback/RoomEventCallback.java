package com.elnedex.yuebaobao.room.callback;

import com.elnedex.yuebaobao.model.GuardUser;
import com.elnedex.yuebaobao.room.model.RoomUser;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Room events for the room info area; NoOpRoomEventCallback leaves out onCoinsChanged-free methods
 * only where it overrides nothing.
 */
public interface RoomEventCallback {

    void onTitleChanged(@Nullable String title);

    void onHeatUpdated(@NotNull String heat);

    void onTopUsersUpdated(@NotNull ArrayList<RoomUser> list);

    void onOnlineCountChanged(int totalOnlineCount);

    void onSeatCountChanged(int seatCount);

    void onCoinsChanged(long coins);

    void onGuardAdded(@NotNull GuardUser guardUser);

    void onUserEntered(@NotNull RoomUser user);

    /**
     * isBigGift is an int flag, not a boolean; callers pass it as received.
     */
    void playGiftAnimation(@NotNull String giftUrl, int count, int isBigGift);


    void onBannerShown(@Nullable String imgUrl, @Nullable String handleType, @Nullable String url);

    void onDismiss();

    void onPanelVisibilityChanged(boolean isVisible);

    void onHidden();
}
