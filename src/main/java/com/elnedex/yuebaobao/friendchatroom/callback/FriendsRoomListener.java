/*
 * Receiver contract for friend-room updates. It covers seat and seat-queue changes keyed by list
 * type and seat number, countdown ticks in milliseconds, state changes, heart results and the
 * finish of a state. It also lets the implementer resolve a room user from a user id.
 */
package com.elnedex.yuebaobao.friendchatroom.callback;

import com.elnedex.yuebaobao.model.ChatRoomFriendsSeatDatas;
import com.elnedex.yuebaobao.model.ChatRoomFriendsStateDatas;
import com.elnedex.yuebaobao.model.ChatRoomHeartResult;
import com.elnedex.yuebaobao.room.model.RoomUser;

import java.util.List;

public interface FriendsRoomListener {
    void onSeatUpdate(int listType, int seatNum, ChatRoomFriendsSeatDatas seat);

    void onCountdown(int state, long millis);

    void onStateChanged(ChatRoomFriendsStateDatas state);

    void onHeartResults(List<ChatRoomHeartResult> results);

    void onSeatQueueUpdate(int listType, int seatNum, ChatRoomFriendsSeatDatas seat);

    void onFinish(int state);

    RoomUser findRoomUser(String userId);
}
