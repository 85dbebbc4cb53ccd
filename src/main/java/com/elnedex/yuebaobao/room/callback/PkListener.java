/*
 * Callbacks receiving PK data, each non-null: a RoomPKEntity update, a RoomMarkMessage status and
 * a RoomTransferMessage result; RoomDataObserver lists these under pkListeners.
 */
package com.elnedex.yuebaobao.room.callback;

import com.elnedex.yuebaobao.model.RoomPKEntity;
import com.elnedex.yuebaobao.socket.message.RoomMarkMessage;
import com.elnedex.yuebaobao.socket.message.RoomTransferMessage;

import org.jetbrains.annotations.NotNull;

public interface PkListener {

    void onPkUpdated(@NotNull RoomPKEntity entity);

    void onPkStatus(@NotNull RoomMarkMessage message);

    void onPkResult(@NotNull RoomTransferMessage message);
}
