package com.elnedex.yuebaobao.room.control;

import g.d0.d.j;

import org.jetbrains.annotations.NotNull;

/**
 * Factory for the lazy holder; each invoke returns a new controller, but the synchronized lazy
 * calls it once.
 */
final class RoomCreatorControllerFactory extends j<RoomCreatorController> implements g.d0.c.a_2<RoomCreatorController> {
    public static final RoomCreatorControllerFactory INSTANCE;

    @Override
    @NotNull
    public final RoomCreatorController invoke() {
        return new RoomCreatorController();
    }

    RoomCreatorControllerFactory() {
        super(0);
    }

    static {
        RoomCreatorControllerFactory factory = new RoomCreatorControllerFactory();
        INSTANCE = factory;
    }
}
