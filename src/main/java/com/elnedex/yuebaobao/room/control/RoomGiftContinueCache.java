/*
 * Process-wide cache of integer values keyed by string, kept as one lazily built instance. A write
 * empties the whole map once the map has grown past 50 entries. Both reads and writes report any
 * exception to CrashReport instead of throwing, and callers can also clear the map explicitly.
 */
package com.elnedex.yuebaobao.room.control;

import com.tencent.bugly.crashreport.CrashReport;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomGiftContinueCache {

    public static final Companion Companion = new Companion(null);
    /**
     * Built on the first getInstance call by RoomGiftContinueCacheFactory, with one instance
     * shared under SYNCHRONIZED mode.
     */
    @NotNull
    private static final kotlin.Lazy instanceHolder = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, RoomGiftContinueCacheFactory.INSTANCE);
    /**
     * Insertion-ordered map, but overflow drops every entry at once rather than the oldest.
     */
    private LinkedHashMap<String,Integer> cache = new LinkedHashMap<>();

    public final void clear(){
        this.cache.clear();
    }

    public final void put(@NotNull String key, int value){
        try {
            // The check runs before the insert, so the map holds at most 51 entries. At 50 entries
            // a put makes 51, and the next put clears all 51 and leaves 1, even when it overwrites
            // an existing key.
            if (this.cache.size() > 50){
                this.cache.clear();
            }
            this.cache.put(key,value);
        }catch (Exception e){
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * Null means the key was never stored, was dropped by a clear, or the lookup threw.
     */
    @Nullable
    public final Integer get(@NotNull String key){
        try {
            return this.cache.get(key);
        }catch (Exception e){
            CrashReport.postCatchedException(e);
        }
        return null;
    }

    public static final class Companion{
        static final kotlin.reflect.KProperty[] $$delegatedProperties;

        static {
            kotlin.reflect.KProperty[] refs = new kotlin.reflect.KProperty[1];
            PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance", "getInstance()Lcom/elnedex/yuebaobao/room/control/RoomGiftContinueCache;");
            Reflection.property1(property);
            refs[0] = property;
            $$delegatedProperties = refs;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads the lazy holder, so the first call creates the cache and later calls return the
         * same one.
         */
        @NotNull
        public final RoomGiftContinueCache getInstance() {
            return (RoomGiftContinueCache) getInstanceLazy().getValue();
        }
    }

    public static final kotlin.Lazy getInstanceLazy() {
        return instanceHolder;
    }




    @NotNull
    public static RoomGiftContinueCache getInstance() {
        return Companion.getInstance();
    }
}
