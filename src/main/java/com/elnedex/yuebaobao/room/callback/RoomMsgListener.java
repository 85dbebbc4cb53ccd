/*
 * Callbacks for room messages: a batch appended, a batch loaded with start and end ints, and one
 * received.
 */
package com.elnedex.yuebaobao.room.callback;

import com.elnedex.yuebaobao.room.model.RoomMsg;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface RoomMsgListener {

    void onMsgsAppended(@NotNull ArrayList<RoomMsg> msgs);

    void onMsgsLoaded(@NotNull ArrayList<RoomMsg> msgs, int start, int end);

    void onMsgReceived(@NotNull RoomMsg msg);
}
