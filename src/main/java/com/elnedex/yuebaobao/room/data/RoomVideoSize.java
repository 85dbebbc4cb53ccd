/*
 * Picks a two-value video resolution from the Android version and screen width, through a lazily
 * created shared instance. Below API 24 it returns 640 and 360 without reading the screen. From
 * API 24 on, a DensityUtils.getScreenRect width under 1000 gets the same pair, and anything wider
 * gets 848 and 480.
 */
package com.elnedex.yuebaobao.room.data;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;

import com.elnedex.yuebaobao.util.DensityUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomVideoSize {

    @NotNull
    public final int[] getSizeForDevice(@Nullable Context context) {
        int[] resolution;
        if (Build.VERSION.SDK_INT < 24) {
            resolution = new int[]{640, 360};
        } else {
            Rect rect = DensityUtils.getScreenRect(context);
            resolution = rect.width() < 1000 ? new int[]{640, 360} : new int[]{848, 480};
        }
        return resolution;
    }

    /**
     * Public, so the Companion's shared instance is not the only possible one.
     */
    public RoomVideoSize() {
        super();
    }

    public static final class Companion {
        static final KProperty[] $$delegatedProperties;

        static {
            KProperty[] properties = new KProperty[1];
            PropertyReference1Impl instanceProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance", "getInstance()Lcom/elnedex/yuebaobao/room/data/RoomVideoSize;");
            Reflection.property1(instanceProperty);
            properties[0] = instanceProperty;
            $$delegatedProperties = properties;
        }

        @NotNull
        public final RoomVideoSize getInstance() {
            // getLazyInstance here resolves to the outer class's static method, which returns
            // lazyInstance2.
            Lazy lazyInstance2 = getLazyInstance();
            Companion companion = RoomVideoSize.Companion;
            KProperty property = $$delegatedProperties[0];
            return (RoomVideoSize)lazyInstance2.getValue();
        }

        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * SYNCHRONIZED mode means concurrent first calls still create one instance.
     */
    @NotNull
    private static final Lazy lazyInstance2= LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, RoomVideoSize.InstanceFactory.INSTANCE);

    static final class InstanceFactory extends Lambda<RoomVideoSize> implements Function0<RoomVideoSize> {
        public static final RoomVideoSize.InstanceFactory INSTANCE = new RoomVideoSize.InstanceFactory();

        @Override
        @NotNull
        public final RoomVideoSize invoke() {
            return new RoomVideoSize();
        }

        InstanceFactory() {
            super(0);
        }
    }

    /**
     * Declared after lazyInstance2, which the static getInstance and Companion.getInstance both
     * rely on once class setup completes.
     */
    public static final RoomVideoSize.Companion Companion = new RoomVideoSize.Companion((DefaultConstructorMarker)null);

    public static final Lazy getLazyInstance() {
        return lazyInstance2;
    }

    @NotNull
    public static final RoomVideoSize getInstance() {
        return RoomVideoSize.Companion.getInstance();
    }
}
