/*
 * Zero-argument function used as the lazy initializer of RoomEntranceController's instance. Its
 * static INSTANCE builds a new controller on each invoke, and the lazy holder invokes it once.
 */
package com.elnedex.yuebaobao.room.control;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class RoomEntranceControllerFactory extends Lambda<RoomEntranceController> implements kotlin.jvm.functions.Function0<RoomEntranceController> {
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
        INSTANCE = new RoomEntranceControllerFactory();
    }
}
