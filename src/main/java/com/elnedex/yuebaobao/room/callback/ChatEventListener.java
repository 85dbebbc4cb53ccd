/*
 * Callback pair: a non-null ChatRoomAttachment event, and a no-argument dismissal.
 */
package com.elnedex.yuebaobao.room.callback;

import com.elnedex.yuebaobao.socket.message2.ChatRoomAttachment;

import org.jetbrains.annotations.NotNull;

public interface ChatEventListener {

    void onEventReceived(@NotNull ChatRoomAttachment attachment);

    void onDismiss();
}
