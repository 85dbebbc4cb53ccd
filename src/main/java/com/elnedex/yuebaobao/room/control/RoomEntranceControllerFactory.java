package com.elnedex.yuebaobao.room.control;

import g.d0.d.j;

import org.jetbrains.annotations.NotNull;

/**
 * Builds the single RoomEntranceController for its synchronized lazy holder.
 */
final class RoomEntranceControllerFactory extends j<RoomEntranceController> implements g.d0.c.a_2<RoomEntranceController> {
    public static final RoomEntranceControllerFactory INSTANCE;

    @Override
    @NotNull
    public final RoomEntranceController invoke() {
        return new RoomEntranceController();
    }

    RoomEntranceControllerFactory() {
        super(0);
    }

    static {
        RoomEntranceControllerFactory factory = new RoomEntranceControllerFactory();
        INSTANCE = factory;
    }
}
