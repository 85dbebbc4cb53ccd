/*
 * Callback set for chat room seat events: seat data changed, removed, updated or chosen, seats
 * cleared, mute changes and timed stages. Every method has an empty default body, so an
 * implementer overrides only the events it handles and the rest are ignored.
 */
package com.elnedex.yuebaobao.chatroom.callback;

import com.elnedex.yuebaobao.model.ChatRoomFriendsSeatDatas;

import org.jetbrains.annotations.NotNull;

public interface ChatRoomSeatListener {
    default void onSeatDataChanged(int status, int seatNumber, ChatRoomFriendsSeatDatas seatData) {
    }

    default void onSeatCleared(int reason) {
    }

    default void onSeatDataRemoved(int status, int seatNumber, @NotNull ChatRoomFriendsSeatDatas seatData) {
    }

    default void onSeatRemoved(int status, int seatNumber) {
    }

    default void onSeatMuteChanged(int reason, boolean muted, int seatNumber) {
    }

    default void onSeatDataUpdated(int status, int seatNumber, ChatRoomFriendsSeatDatas seatData) {
    }

    default void onSeatUpdated(int status, int seatNumber) {
    }

    /** mode 2: the seat's choice is shown; other modes hide it. */
    default void onSeatUpdated(int seatNumber, int mode, ChatRoomFriendsSeatDatas seatData) {
    }

    /** A stage of the friend room began, lasting seconds. */
    default void onStateStarted(int state, int seconds) {
    }

    default void onSeatChosen(int seatNumber, int mode, @NotNull ChatRoomFriendsSeatDatas seatData) {
    }
}
