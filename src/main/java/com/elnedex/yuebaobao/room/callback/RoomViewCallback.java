/*
 * Listener for what a room view shows: users, messages, notices, seats, mic states, ranks, heat
 * and room state. Each method has a default body, and most are empty. A few defaults forward to
 * other methods, so an implementer can override one general method and still receive the more
 * specific events. onSeatUsersChanged feeds onUserListUpdated, the two-argument onSeatUserChanged
 * feeds both the one-argument form and onUserStateChanged, and onPkQueueChanged feeds
 * onUserChanged. An override of a forwarding method stops that forwarding unless it calls the
 * default itself.
 */
package com.elnedex.yuebaobao.room.callback;

import com.elnedex.yuebaobao.model.GuardUser;
import com.elnedex.yuebaobao.room.model.RoomMsg;
import com.elnedex.yuebaobao.room.model.RoomUser;

import java.util.ArrayList;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RoomViewCallback {

    default void onUserListUpdated(@NotNull ArrayList<RoomUser> allUsers) {
    }

    default void onMessageReceived(@NotNull RoomMsg msg) {
    }

    default void onNoticeChanged(@Nullable String notice) {
    }

    default void onRoomClosed() {
    }

    default void onOnlineCountChanged(int count) {
    }

    /**
     * Keys and values are handed on exactly as the caller built them; no default reads the map.
     */
    default void onRankUpdated(@NotNull Map<String, Integer> heatInfo) {
    }

    default void onUserStateChanged(@NotNull RoomUser user, boolean isMine) {
    }

    default void onMicStateChanged(int micIndex, boolean isMute) {
    }

    default void onUserChanged(@Nullable RoomUser currentUser) {
    }

    default void onSeatCountChanged(int count) {
    }

    default void onPanelVisibilityChanged(boolean visible) {
    }

    default void onRelease() {
    }

    default void onGuardUser(@NotNull GuardUser guardUser) {
    }

    /** The room owner's card. */
    default void onMasterInfo(@NotNull RoomUser user) {
    }

    /** Volume by user id of those speaking now. */
    default void onSpeakersVolume(@NotNull Map<String, Integer> speakers) {
    }

    default void onContributionChanged(long contribution) {
    }

    default void onDailyMissionChanged(@NotNull String giftUrl, int number, int amount) {
    }

    default void onHeatChanged(@NotNull String heat) {
    }

    default void onServerTimeChanged(long serverTime) {
    }

    default void onRoomUsersChanged(@NotNull ArrayList<RoomUser> users) {
    }

    default void onRoomRankChanged(@Nullable String rank) {
    }

    /** Seat 0, the host seat, of live layouts. */
    default void onHostSeatChanged(@NotNull RoomUser user) {
    }

    default void onUserUpdated(@NotNull RoomUser user, boolean needAuth) {
    }

    /** The seats held now: the seat panels show them as their user list. */
    default void onSeatUsersChanged(@NotNull ArrayList<RoomUser> onSeatUsers) {
        // An implementer that overrides only onUserListUpdated still receives seat lists through
        // this default. One that overrides this method instead must call onUserListUpdated itself
        // if it still wants that path.
        onUserListUpdated(onSeatUsers);
    }

    /** isSelf: the user is the current one, going on stage. */
    default void onSeatUserChanged(@NotNull RoomUser user, boolean isSelf) {
        // The one-argument form runs first, then the state change with the isSelf flag. Handlers
        // that depend on the seat being bound before the state update rely on this order.
        onSeatUserChanged(user);
        onUserStateChanged(user, isSelf);
    }

    /**
     * This overload also accepts null, while the two-argument form requires a user.
     */
    default void onSeatUserChanged(@Nullable RoomUser user) {
    }

    default void onSeatDataChanged(@Nullable String data) {
    }

    default void onPkQueueChanged(@Nullable RoomUser user) {
        // A null user is passed straight through, so onUserChanged must handle null.
        onUserChanged(user);
    }

    /**
     * This is an overload with no arguments, separate from onMicStateChanged(int, boolean).
     * Overriding one does not affect the other.
     */
    default void onMicStateChanged() {
    }

    default void onQueueChanged(@Nullable String queueNum, @Nullable String queueTotal, @Nullable String pkStatus) {
    }

    default void onRoomMessage(@NotNull RoomMsg msg) {
    }

    default void onRoomInfoUpdated() {
    }

    default void onRoomStateChanged(int state) {
    }

    default void onRoomSwitchChanged(boolean enabled) {
    }

    default void onRoomModeChanged(int mode) {
    }

    default void onRoomNoticeChanged(@Nullable String notice) {
    }

    default void onHeartTips(@Nullable String url) {
    }

    default void onVipUsers(@NotNull ArrayList<RoomUser> list) {
    }

    default void onUserMicState(int aguid, boolean isMute) {
    }
}
