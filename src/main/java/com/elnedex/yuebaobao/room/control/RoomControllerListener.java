/*
 * Callbacks a room controller reports through: room opened, errors with a code and message, entry
 * success with the NIM result, typed room messages, key/value notifications that may be null, and
 * room destruction.
 */
package com.elnedex.yuebaobao.room.control;

import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.util.Entry;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RoomControllerListener {

    void onRoomOpened();

    void onRoomError(int code, @NotNull String errorMessage);

    void onEnterSuccess(@NotNull EnterChatRoomResultData result);

    void onRoomMessage(@NotNull String type, @Nullable String content);

    void onRoomNotified(@Nullable ArrayList<Entry<String,String>> entries);

    void onRoomDestroyed();
}
