/*
 * Zero-argument function used as the lazy initializer of RoomCreatorController's instance. Its
 * single static INSTANCE builds a new controller on each invoke, and the lazy holder invokes it
 * once.
 */
package com.elnedex.yuebaobao.room.control;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class RoomCreatorControllerFactory extends Lambda<RoomCreatorController> implements kotlin.jvm.functions.Function0<RoomCreatorController> {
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
        INSTANCE = new RoomCreatorControllerFactory();
    }
}
