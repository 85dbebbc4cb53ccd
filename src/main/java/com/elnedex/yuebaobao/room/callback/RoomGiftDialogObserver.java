/*
 * Registry for ChatRoomSendGiftFragment.GiftSelectListener callbacks, held in one ArrayList behind
 * a lazily created shared instance. Subscribers add or remove through setGiftSendListener.
 * Producers read the live list from getGiftSendListeners and iterate it, since the class calls no
 * listener itself. The instance is built by a synchronized Lazy on the first Companion.getInstance
 * or static getInstance call. Unlike RoomDataObserver, there is no static field that forces
 * creation during class initialisation.
 */
package com.elnedex.yuebaobao.room.callback;

import com.elnedex.yuebaobao.nim.chatroom.fragment.ChatRoomSendGiftFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class RoomGiftDialogObserver {
    private final ArrayList<ChatRoomSendGiftFragment.GiftSelectListener> giftSendListeners = new ArrayList<>();

    
    /**
     * A null listener throws before any change. true appends even when the listener is already
     * listed, and false removes the first equal entry or does nothing.
     */
    public final void setGiftSendListener(@NotNull ChatRoomSendGiftFragment.GiftSelectListener listener, boolean isAdd) {
        Intrinsics.checkParameterIsNotNull(listener,"listener");
        if (isAdd) {
            this.giftSendListeners.add(listener);
        } else {
            this.giftSendListeners.remove(listener);
        }

    }

    /**
     * Returns the field itself, so later adds and removes show in any list already fetched. A
     * caller must not register or unregister while iterating it with a for-each loop.
     */
    @NotNull
    public final ArrayList<ChatRoomSendGiftFragment.GiftSelectListener> getGiftSendListeners() {
        return this.giftSendListeners;
    }

    /**
     * Public, unlike RoomDataObserver's constructor, so code can create instances besides the
     * shared one.
     */
    public RoomGiftDialogObserver() {
        super();
    }

    /**
     * Returns the Lazy holder that Companion.getInstance reads.
     */
    public static final Lazy getLazyInstance() {
        return lazyInstance;
    }

    @NotNull
    public static final RoomGiftDialogObserver getInstance() {
        return RoomGiftDialogObserver.Companion.getInstance();
    }

    public static final class Companion {
        static final KProperty[] $$delegatedProperties;

        static {
            KProperty[] properties = new KProperty[1];
            PropertyReference1Impl instanceProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance",
                    "getInstance()Lcom/elnedex/yuebaobao/room/observer/RoomGiftDialogObserver;");
            Reflection.property1(instanceProperty);
            properties[0] = instanceProperty;
            $$delegatedProperties = properties;
        }

        @NotNull
        public final RoomGiftDialogObserver getInstance() {
            Lazy lazyInstance = RoomGiftDialogObserver.getLazyInstance();
            Companion companion = RoomGiftDialogObserver.Companion;
            KProperty property = $$delegatedProperties[0];
            return (RoomGiftDialogObserver)lazyInstance.getValue();
        }

        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The SYNCHRONIZED lock on first access keeps the factory from running twice under concurrent
     * first calls.
     */
    @NotNull
    private static final Lazy lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, RoomGiftDialogObserver.InstanceFactory.INSTANCE);

    static final class InstanceFactory extends Lambda<RoomGiftDialogObserver> implements Function0<RoomGiftDialogObserver> {
        public static final InstanceFactory INSTANCE = new InstanceFactory();

        @Override
        @NotNull
        public final RoomGiftDialogObserver invoke() {
            return new RoomGiftDialogObserver();
        }

        InstanceFactory() {
            super(0);
        }
    }

    /**
     * Declared after lazyInstance; getInstance needs both fields set, which holds once class
     * initialisation has finished.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
}
