package com.elnedex.yuebaobao.room.control;

import g.d0.d.j;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies new RoomGiftContinueCache instances to the lazy holder, which calls it once.
 */
final class RoomGiftContinueCacheFactory extends j<RoomGiftContinueCache> implements g.d0.c.a_2<RoomGiftContinueCache> {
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
        RoomGiftContinueCacheFactory factory = new RoomGiftContinueCacheFactory();
        INSTANCE = factory;
    }
}
