/*
 * Callbacks on RoomUser records: update, add, insert-or-replace and change of one user, the last
 * allowing null, plus a whole-list update.
 */
package com.elnedex.yuebaobao.room.callback;

import com.elnedex.yuebaobao.room.model.RoomUser;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserListListener {

    void onUserUpdated(@NotNull RoomUser user);

    void onUserAdded(@NotNull RoomUser user);

    void insertOrReplaceUser(@NotNull RoomUser user);

    void onUserChanged(@Nullable RoomUser user);

    void onUsersUpdated(@NotNull List<RoomUser> users);
}
