package com.elnedex.yuebaobao.room.callback;

import com.elnedex.yuebaobao.room.model.RoomMsg;
import com.elnedex.yuebaobao.room.model.RoomUser;

import java.util.ArrayList;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Callbacks from the room layer to its view; each method reports one room state change to render.
 */
public interface RoomViewCallback {

    void onUserListUpdated(@NotNull ArrayList<RoomUser> allUsers);

    void onMessageReceived(@NotNull RoomMsg msg);

    void onNoticeChanged(@Nullable String notice);

    void onRoomClosed();

    void onOnlineCountChanged(int count);

    void onRankUpdated(@NotNull Map<String, Integer> heatInfo);

    /**
     * isMine tells whether the changed user is the current user.
     */
    void onUserStateChanged(@NotNull RoomUser user, boolean isMine);

    /**
     * micIndex selects which mic seat changed; isMute is its new mute state.
     */
    void onMicStateChanged(int micIndex, boolean isMute);

    void onUserChanged(@Nullable RoomUser currentUser);

    void onSeatCountChanged(int count);

    void onPanelVisibilityChanged(boolean visible);
}
