/*
 * Zero-argument function used as the lazy initializer of RoomGiftContinueCache's instance. Its
 * static INSTANCE builds a new, empty cache on each invoke, and the lazy holder invokes it once.
 */
package com.elnedex.yuebaobao.room.control;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class RoomGiftContinueCacheFactory extends Lambda<RoomGiftContinueCache> implements kotlin.jvm.functions.Function0<RoomGiftContinueCache> {
    public static final RoomGiftContinueCacheFactory INSTANCE;

    @Override
    @NotNull
    public final RoomGiftContinueCache invoke() {
        return new RoomGiftContinueCache();
    }

    RoomGiftContinueCacheFactory() {
        super(0);
    }

    static {
        INSTANCE = new RoomGiftContinueCacheFactory();
    }
}
