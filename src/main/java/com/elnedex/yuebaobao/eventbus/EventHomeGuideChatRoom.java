/*
 * Holds one room id string that is never null, because the constructor and the setter both reject
 * null before storing it.
 */
package com.elnedex.yuebaobao.eventbus;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Desc: 首页 extend
 */
public final class EventHomeGuideChatRoom {
    @NotNull
    private String roomId;

    @NotNull
    public final String getRoomId() {
        return this.roomId;
    }

    /**
     * Unlike a final field, this setter lets a receiver replace the id after creation.
     */
    public final void setRoomId(@NotNull String roomId) {
        Intrinsics.checkNotNullParameter(roomId, "<set-?>");
        this.roomId = roomId;
    }

    public EventHomeGuideChatRoom(@NotNull String roomId) {
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        this.roomId = roomId;
    }
}
