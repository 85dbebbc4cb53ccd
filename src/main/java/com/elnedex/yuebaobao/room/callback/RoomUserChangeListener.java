/*
 * Callbacks told, with a non-null RoomUser, when a user enters or leaves.
 */
package com.elnedex.yuebaobao.room.callback;

import com.elnedex.yuebaobao.room.model.RoomUser;

import org.jetbrains.annotations.NotNull;

public interface RoomUserChangeListener {

    void onUserEntered(@NotNull RoomUser user);

    void onUserLeft(@NotNull RoomUser user);
}
