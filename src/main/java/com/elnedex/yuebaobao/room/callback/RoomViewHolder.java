/*
 * Process-wide holder that lets room screens reach the current room top info view and a seat reset
 * listener without passing them around. The only instance is built lazily, under a lock, on the
 * first getInstance call. It then lives for the whole process, so the references it holds outlive
 * any single screen until reset clears them.
 */
package com.elnedex.yuebaobao.room.callback;

import com.elnedex.yuebaobao.room.ui.seat.SeatResetCallback;
import com.elnedex.yuebaobao.room.ui.widget.RoomTopInfoView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomViewHolder {

    public static final Companion Companion = new Companion(null);
    @NotNull
    private static final Lazy instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, HolderFactory.INSTANCE);
    @Nullable
    private RoomTopInfoView topInfoView;
    @Nullable
    private SeatResetCallback listener;

    private RoomViewHolder() {
    }

    /**
     * This marker constructor exists so HolderFactory can build the holder; the marker argument is
     * ignored.
     */
    public RoomViewHolder(DefaultConstructorMarker marker) {
        this();
    }

    @Nullable
    public final SeatResetCallback getListener() {
        return listener;
    }

    public final void setListener(@Nullable SeatResetCallback listener) {
        this.listener = listener;
    }

    @Nullable
    public final RoomTopInfoView getTopInfoView() {
        return topInfoView;
    }

    public final void setTopInfoView(@Nullable RoomTopInfoView topInfoView) {
        this.topInfoView = topInfoView;
    }

    /**
     * Both references go back to null, so getters return null until the setters are called again.
     * This also releases the view and listener for collection.
     */
    public final void reset() {
        this.listener = null;
        topInfoView = null;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final RoomViewHolder getInstance() {
            // getValue runs HolderFactory only the first time and returns the cached holder
            // afterwards.
            Lazy lazyInstance = getInstanceLazy();
            return ((RoomViewHolder) lazyInstance.getValue());
        }
    }

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    /**
     * This is the initializer given to the lazy field. invoke is called at most once, on the first
     * getValue.
     */
    static final class HolderFactory extends Lambda<RoomViewHolder> implements Function0<RoomViewHolder> {
        public static final HolderFactory INSTANCE = new HolderFactory();

        HolderFactory() {
            super(0);
        }

        @Override
        @NotNull
        public final RoomViewHolder invoke() {
            return new RoomViewHolder(null);
        }
    }

    /**
     * This static shortcut is the same as Companion.getInstance().
     */
    @NotNull
    public static RoomViewHolder getInstance() {
        return Companion.getInstance();
    }
}
