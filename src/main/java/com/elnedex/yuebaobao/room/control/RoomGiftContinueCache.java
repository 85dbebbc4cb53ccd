package com.elnedex.yuebaobao.room.control;

import com.tencent.bugly.crashreport.CrashReport;

import g.d0.d.g_2;
import g.d0.d.l;
import g.d0.d.q;
import g.h_2;
import g.k;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Bounded map from key to gift continuation count, shared process-wide.
 */
public final class RoomGiftContinueCache {

    public static final Companion Companion = new Companion(null);
    @NotNull
    private static final g.f_2 instanceHolder = h_2.a(k.SYNCHRONIZED, RoomGiftContinueCacheFactory.INSTANCE);
    private LinkedHashMap<String,Integer> cache = new LinkedHashMap<>();

    public final void clear(){
        this.cache.clear();
    }

    public final void put(@NotNull String key, int value){
        // The map is not synchronized, so failures from concurrent use are reported to Bugly
        // rather than crashing.
        try {
            // A crude size limit: once past 50 entries, everything is dropped rather than evicting
            // the oldest. For example, the 52nd put clears 51 entries and then stores one.
            if (this.cache.size() > 50){
                this.cache.clear();
            }
            this.cache.put(key,value);
        }catch (Exception e){
            CrashReport.postCatchedException(e);
        }
    }

    @Nullable
    public final Integer get(@NotNull String key){
        try {
            // Returns null both for a missing key and when the read fails.
            return this.cache.get(key);
        }catch (Exception e){
            CrashReport.postCatchedException(e);
        }
        return null;
    }

    public static final class Companion{
        static final g.f0.h_2[] $$delegatedProperties;

        static {
            g.f0.h_2[] refs = new g.f0.h_2[1];
            l property = new l(q.a(Companion.class), "instance", "getInstance()Lcom/elnedex/yuebaobao/room/control/RoomGiftContinueCache;");
            q.a(property);
            refs[0] = property;
            $$delegatedProperties = refs;
        }

        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }

        @NotNull
        public final RoomGiftContinueCache getInstance() {
            // Lazy synchronized singleton created by the factory on first call.
            return (RoomGiftContinueCache) getInstanceLazy().getValue();
        }
    }

    public static final g.f_2 getInstanceLazy() {
        return instanceHolder;
    }



}
