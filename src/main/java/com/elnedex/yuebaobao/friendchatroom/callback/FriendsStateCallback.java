/*
 * Receiver that SeatActionHandler drives with choice changes, one update per seat in sorted order,
 * countdown ticks in milliseconds, state changes and countdown finish.
 */
package com.elnedex.yuebaobao.friendchatroom.callback;

import com.elnedex.yuebaobao.model.ChatRoomFriendsSeatDatas;
import com.elnedex.yuebaobao.model.ChatRoomFriendsStateDatas;

public interface FriendsStateCallback {
    void onChoiceChanged(int choice);

    void onSeatUpdate(int state, int seatNum, ChatRoomFriendsSeatDatas seat);

    void onCountdown(int state, long millis);

    void onStateChanged(ChatRoomFriendsStateDatas state);

    void onFinish(int state);
}
