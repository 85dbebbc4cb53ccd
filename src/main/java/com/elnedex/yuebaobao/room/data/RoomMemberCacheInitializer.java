/*
 * Supplies the factory for RoomMemberCache's Lazy; invoke returns a new cache, and the
 * synchronized Lazy calls it only once.
 */
package com.elnedex.yuebaobao.room.data;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class RoomMemberCacheInitializer extends Lambda<RoomMemberCache> implements Function0<RoomMemberCache> {
    public static final RoomMemberCacheInitializer INSTANCE = new RoomMemberCacheInitializer();

    @Override
    @NotNull
    public final RoomMemberCache invoke() {
        return new RoomMemberCache();
    }

    RoomMemberCacheInitializer() {
        // Arity 0, matching Function0.
        super(0);
    }
}
