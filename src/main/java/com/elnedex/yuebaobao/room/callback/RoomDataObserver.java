/*
 * Central registry of room callback lists, one ArrayList per listener type, reached through one
 * lazily built shared instance. Subscribers register or unregister through the matching set method
 * with isAdd true or false. Event producers fetch the live list through its getter and iterate it
 * themselves, because the class calls no listener. clearAll empties the lists in one pass. The
 * instance comes from a synchronized Lazy whose factory calls the marker constructor. The static
 * instance field forces that creation while the class is initialised, so getInstance and instance
 * return the same object.
 */
package com.elnedex.yuebaobao.room.callback;

import com.elnedex.yuebaobao.chatroom.callback.ChatRoomSeatListener;
import com.elnedex.yuebaobao.chatroom.callback.TeamBattleListener;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class RoomDataObserver {
    /**
     * The final lists are created here and never replaced, so a getter always hands out the same
     * object, and a listener added later shows up in a list a caller already holds.
     */
    private final ArrayList<MuteListener> muteListeners = new ArrayList<>();
    private final ArrayList<ResultListener> resultListeners = new ArrayList<>();
    private final ArrayList<RoomViewCallback> sessionListeners = new ArrayList<>();
    private final ArrayList<RoomUserChangeListener> roomUserListeners = new ArrayList<>();
    private final ArrayList<ExtraListener> extraListeners = new ArrayList<>();
    private final ArrayList<RoomMsgListener> msgListeners = new ArrayList<>();
    private final ArrayList<ValueListener> valueListeners = new ArrayList<>();
    private final ArrayList<PkListener> pkListeners = new ArrayList<>();
    private final ArrayList<DialogListener> dialogListeners = new ArrayList<>();
    private final ArrayList<RoomEventCallback> playerListeners = new ArrayList<>();
    /**
     * There is no set method for this list, so it can only be filled through the list that
     * getTimerListeners returns; clearAll still empties it.
     */
    private final ArrayList<WishingPoolCallback> timerListeners = new ArrayList<>();
    private final ArrayList<ChatEventListener> chatEventListeners = new ArrayList<>();
    private final ArrayList<StateListener> stateListeners = new ArrayList<>();
    private final ArrayList<NewcomerListener> newcomerListeners = new ArrayList<>();
    private final ArrayList<RefreshListener> actionListeners = new ArrayList<>();
    /**
     * Within this class only clearAll touches these two lists; they have no setter or getter.
     */
    private final ArrayList<Object> objectListeners = new ArrayList<>();
    private final ArrayList<Object> pendingObjects = new ArrayList<>();
    /**
     * These three are not final, but nothing in this class reassigns them, so their getters also
     * return a stable object.
     */
    private ArrayList<ChatRoomSeatListener> gameListeners = new ArrayList<>();
    private ArrayList<SelectionListener> selectionListeners = new ArrayList<>();
    private ArrayList<TeamBattleListener> gameStateListeners = new ArrayList<>();

    
    /**
     * Every set method here follows this pattern. A null listener throws before the list is
     * touched. true appends even if the listener is already present, so adding twice leaves two
     * entries. false removes only the first equal entry and does nothing if it is absent.
     */
    public final void setMuteListener(@NotNull MuteListener listener, boolean isAdd) {
        Intrinsics.checkParameterIsNotNull(listener,"listener");
        if (isAdd) {
            this.muteListeners.add(listener);
        } else {
            this.muteListeners.remove(listener);
        }

    }

    /**
     * Getters return the field itself, not a copy, so callers can mutate it. Adding or removing a
     * listener while a producer walks the list with a for-each loop makes ArrayList throw
     * ConcurrentModificationException.
     */
    @NotNull
    public final ArrayList<RoomUserChangeListener> getRoomUserListeners() {
        return this.roomUserListeners;
    }

    @NotNull
    public final ArrayList<MuteListener> getMuteListeners() {
        return this.muteListeners;
    }

    /**
     * Holds RefreshListener entries, registered through setActionListener rather than a method
     * named after the type.
     */
    @NotNull
    public final ArrayList<RefreshListener> getActionListeners() {
        return this.actionListeners;
    }

    /**
     * Feeds the list that getResultListeners returns; ResultListener takes two nullable strings
     * and a flag.
     */
    public final void setResultListener(@NotNull ResultListener listener, boolean isAdd) {
        Intrinsics.checkParameterIsNotNull(listener,"listener");
        if (isAdd) {
            this.resultListeners.add(listener);
        } else {
            this.resultListeners.remove(listener);
        }

    }

    /**
     * Feeds getRoomUserListeners; these entries receive a user on entering or leaving.
     */
    public final void setRoomUserChangeListener(@NotNull RoomUserChangeListener listener, boolean isAdd) {
        Intrinsics.checkParameterIsNotNull(listener,"listener");
        if (isAdd) {
            this.roomUserListeners.add(listener);
        } else {
            this.roomUserListeners.remove(listener);
        }

    }

    public final void setExtraListener(@NotNull ExtraListener listener, boolean isAdd) {
        Intrinsics.checkParameterIsNotNull(listener,"listener");
        if (isAdd) {
            this.extraListeners.add(listener);
        } else {
            this.extraListeners.remove(listener);
        }

    }

    /**
     * ValueListener receives a nullable Float, so whoever iterates this list may pass null.
     */
    public final void setValueListener(@NotNull ValueListener listener, boolean isAdd) {
        Intrinsics.checkParameterIsNotNull(listener,"listener");
        if (isAdd) {
            this.valueListeners.add(listener);
        } else {
            this.valueListeners.remove(listener);
        }

    }

    /**
     * Feeds getPkListeners, whose entries take update, status and result callbacks.
     */
    public final void setPkListener(@NotNull PkListener listener, boolean isAdd) {
        Intrinsics.checkParameterIsNotNull(listener,"listener");
        if (isAdd) {
            this.pkListeners.add(listener);
        } else {
            this.pkListeners.remove(listener);
        }

    }

    public final void setDialogListener(@NotNull DialogListener listener, boolean isAdd) {
        Intrinsics.checkParameterIsNotNull(listener,"listener");
        if (isAdd) {
            this.dialogListeners.add(listener);
        } else {
            this.dialogListeners.remove(listener);
        }

    }

    /**
     * Feeds getNewcomerListeners; the same add or remove rule applies.
     */
    public final void setNewcomerListener(@NotNull NewcomerListener listener, boolean isAdd) {
        Intrinsics.checkParameterIsNotNull(listener,"listener");
        if (isAdd) {
            this.newcomerListeners.add(listener);
        } else {
            this.newcomerListeners.remove(listener);
        }

    }

    /**
     * RoomEventCallback entries are stored under the field name playerListeners and read back with
     * getPlayerListeners.
     */
    public final void setPlayerListener(@NotNull RoomEventCallback listener, boolean isAdd) {
        Intrinsics.checkParameterIsNotNull(listener,"listener");
        if (isAdd) {
            this.playerListeners.add(listener);
        } else {
            this.playerListeners.remove(listener);
        }

    }

    /**
     * The field is named gameListeners but holds ChatRoomSeatListener entries; getGameListeners
     * returns the same list.
     */
    public final void setGameListener(@NotNull ChatRoomSeatListener listener, boolean isAdd) {
        Intrinsics.checkParameterIsNotNull(listener,"listener");
        if (isAdd) {
            this.gameListeners.add(listener);
        } else {
            this.gameListeners.remove(listener);
        }

    }

    public final void setSelectionListener(@NotNull SelectionListener listener, boolean isAdd) {
        Intrinsics.checkParameterIsNotNull(listener,"listener");
        if (isAdd) {
            this.selectionListeners.add(listener);
        } else {
            this.selectionListeners.remove(listener);
        }

    }

    public final void setStateListener(@NotNull StateListener listener, boolean isAdd) {
        Intrinsics.checkParameterIsNotNull(listener,"listener");
        if (isAdd) {
            this.stateListeners.add(listener);
        } else {
            this.stateListeners.remove(listener);
        }

    }

    /**
     * RoomViewCallback entries are stored under the field name sessionListeners and read back with
     * getSessionListeners.
     */
    public final void setSessionListener(@NotNull RoomViewCallback listener, boolean isAdd) {
        Intrinsics.checkParameterIsNotNull(listener,"listener");
        if (isAdd) {
            this.sessionListeners.add(listener);
        } else {
            this.sessionListeners.remove(listener);
        }

    }

    public final void setRoomMsgListener(@NotNull RoomMsgListener listener, boolean isAdd) {
        Intrinsics.checkParameterIsNotNull(listener,"listener");
        if (isAdd) {
            this.msgListeners.add(listener);
        } else {
            this.msgListeners.remove(listener);
        }

    }

    /**
     * These entries are read back through the synchronized getChatEventListeners.
     */
    public final void setChatEventListener(@NotNull ChatEventListener listener, boolean isAdd) {
        Intrinsics.checkParameterIsNotNull(listener,"listener");
        if (isAdd) {
            this.chatEventListeners.add(listener);
        } else {
            this.chatEventListeners.remove(listener);
        }

    }

    /**
     * Takes RefreshListener entries, kept as actionListeners.
     */
    public final void setActionListener(@NotNull RefreshListener listener, boolean isAdd) {
        Intrinsics.checkParameterIsNotNull(listener,"listener");
        if (isAdd) {
            this.actionListeners.add(listener);
        } else {
            this.actionListeners.remove(listener);
        }

    }

    /**
     * Parameter order is reversed here, with isAdd first and the listener second. A call copied
     * from the other setters will not compile until the arguments are swapped.
     */
    public final void setGameStateListener(boolean isAdd, @NotNull TeamBattleListener listener) {
        Intrinsics.checkParameterIsNotNull(listener,"listener");
        if (isAdd) {
            this.gameStateListeners.add(listener);
        } else {
            this.gameStateListeners.remove(listener);
        }

    }

    /**
     * Empties each named list in place without replacing it, so a list a caller fetched earlier
     * through a getter is emptied as well. Listeners must register again after this.
     */
    public final void clearAll() {
        this.muteListeners.clear();
        this.resultListeners.clear();
        this.sessionListeners.clear();
        this.roomUserListeners.clear();
        this.extraListeners.clear();
        this.playerListeners.clear();
        this.valueListeners.clear();
        this.dialogListeners.clear();
        this.chatEventListeners.clear();
        this.timerListeners.clear();
        this.msgListeners.clear();
        this.pkListeners.clear();
        this.newcomerListeners.clear();
        this.actionListeners.clear();
        this.objectListeners.clear();
        this.pendingObjects.clear();
        this.gameListeners.clear();
        this.selectionListeners.clear();
        this.gameStateListeners.clear();
    }

    @NotNull
    public final ArrayList<SelectionListener> getSelectionListeners() {
        return this.selectionListeners;
    }

    @NotNull
    public final ArrayList<ResultListener> getResultListeners() {
        return this.resultListeners;
    }

    @NotNull
    public final ArrayList<StateListener> getStateListeners() {
        return this.stateListeners;
    }

    /**
     * The synchronized modifier holds this object's monitor only for the return. Reading or
     * iterating the returned list happens outside that lock, and the set methods take no lock.
     */
    @NotNull
    public final synchronized ArrayList<ChatEventListener> getChatEventListeners() {
        return this.chatEventListeners;
    }

    /**
     * Returns ChatRoomSeatListener entries despite the game name.
     */
    @NotNull
    public final ArrayList<ChatRoomSeatListener> getGameListeners() {
        return this.gameListeners;
    }

    @NotNull
    public final ArrayList<RoomMsgListener> getMsgListeners() {
        return this.msgListeners;
    }

    @NotNull
    public final ArrayList<PkListener> getPkListeners() {
        return this.pkListeners;
    }

    @NotNull
    public final ArrayList<NewcomerListener> getNewcomerListeners() {
        return this.newcomerListeners;
    }

    @NotNull
    public final ArrayList<ValueListener> getValueListeners() {
        return this.valueListeners;
    }

    @NotNull
    public final ArrayList<TeamBattleListener> getGameStateListeners() {
        return this.gameStateListeners;
    }

    @NotNull
    public final ArrayList<RoomEventCallback> getPlayerListeners() {
        return this.playerListeners;
    }

    /**
     * The only way to add entries to timerListeners, because no setter exists for it.
     */
    @NotNull
    public final ArrayList<WishingPoolCallback> getTimerListeners() {
        return this.timerListeners;
    }

    @NotNull
    public final ArrayList<RoomViewCallback> getSessionListeners() {
        return this.sessionListeners;
    }

    @NotNull
    public final ArrayList<ExtraListener> getExtraListeners() {
        return this.extraListeners;
    }

    /**
     * Private, so instances come through the marker constructor, which InstanceFactory calls with
     * null.
     */
    private RoomDataObserver() {
        super();
    }

    /**
     * The marker argument is ignored; it only gives a public signature that differs from the
     * private no-argument constructor.
     */
    public RoomDataObserver(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Exposes the Lazy holder itself; Companion.getInstance reads it and calls getValue.
     */
    public static final Lazy getLazyInstance() {
        return lazyInstance;
    }

    /**
     * Static entry for Java callers; it delegates to Companion, which returns the lazily created
     * object.
     */
    @NotNull
    public static final RoomDataObserver getInstance() {
        return RoomDataObserver.Companion.getInstance();
    }

    public static final class Companion {
        static final KProperty[] $$delegatedProperties;

        static {
            // Builds a one-element array holding a Kotlin property reference named instance,
            // passed through Reflection.property1 and stored in $$delegatedProperties.
            KProperty[] properties = new KProperty[1];
            PropertyReference1Impl instanceProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance",
                    "getInstance()Lcom/elnedex/yuebaobao/room/observer/RoomDataObserver;");
            Reflection.property1(instanceProperty);
            properties[0] = instanceProperty;
            $$delegatedProperties = properties;
        }

        /**
         * Returns the Lazy's value cast to RoomDataObserver. The first access runs
         * InstanceFactory, and later calls return the cached object.
         */
        @NotNull
        public final RoomDataObserver getInstance() {
            Lazy lazyInstance = RoomDataObserver.getLazyInstance();
            Companion companion = RoomDataObserver.Companion;
            KProperty property = $$delegatedProperties[0];
            return (RoomDataObserver)lazyInstance.getValue();
        }

        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * SYNCHRONIZED mode locks during first access, so concurrent first callers still receive one
     * object and the factory runs at most once.
     */
    @NotNull
    private static final Lazy lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, RoomDataObserver.InstanceFactory.INSTANCE);

    /**
     * A zero-argument function, arity 0 passed to Lambda, that the Lazy invokes to build the
     * instance. INSTANCE is the shared factory object.
     */
    static final class InstanceFactory extends Lambda<RoomDataObserver> implements Function0<RoomDataObserver> {
        public static final RoomDataObserver.InstanceFactory INSTANCE = new RoomDataObserver.InstanceFactory();

        @Override
        @NotNull
        public final RoomDataObserver invoke() {
            return new RoomDataObserver(null);
        }

        InstanceFactory() {
            super(0);
        }
    }

    /**
     * Static fields initialise in textual order. This field and lazyInstance must stay above the
     * instance field, because getInstance goes through Companion. With instance placed first,
     * getInstance would dereference a null Companion.
     */
    public static final RoomDataObserver.Companion Companion = new RoomDataObserver.Companion((DefaultConstructorMarker)null);

    /** The same single instance, for Kotlin callers. */
    public static final RoomDataObserver instance = getInstance();
}
