package com.elnedex.yuebaobao.chatroom.callback;

import com.elnedex.yuebaobao.model.ChatRoomFriendsSeatDatas;

import org.jetbrains.annotations.NotNull;

/**
 * Seat callbacks carry the seat number and, where one applies, its data. The meaning of status and
 * reason codes is set by the caller.
 */
public interface ChatRoomSeatListener {
    void onSeatDataChanged(int status, int seatNumber, ChatRoomFriendsSeatDatas seatData);

    void onSeatCleared(int reason);

    void onSeatDataRemoved(int status, int seatNumber, @NotNull ChatRoomFriendsSeatDatas seatData);

    void onSeatRemoved(int status, int seatNumber);

    void onSeatMuteChanged(int reason, boolean muted, int seatNumber);

    void onSeatDataUpdated(int status, int seatNumber, ChatRoomFriendsSeatDatas seatData);

    void onSeatUpdated(int status, int seatNumber);
}
