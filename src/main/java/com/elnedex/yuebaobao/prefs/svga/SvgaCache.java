/*
 * Keeps downloaded SVGA animation files in an SVGA_CACHE folder under the app's internal cache
 * directory and indexes them by file name. One instance is created lazily: getInstance goes
 * through Companion.getInstance to the synchronized Lazy, whose first getValue runs
 * InstanceFactory, which calls the marker constructor and then the private one. AppBase.appContext
 * must be set before that first call. The name-to-path map stays empty until indexSvgaFiles runs.
 */
package com.elnedex.yuebaobao.prefs.svga;

import android.content.Context;
import android.net.http.HttpResponseCache;

import com.opensource.svgaplayer.SVGAParser;
import com.elnedex.yuebaobao.app.AppBase;

import java.io.File;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

/**
 * SVGA 下载缓存
 */
public final class SvgaCache {
    public static final Companion Companion = new Companion(null);

    @NotNull
    private final File cacheDir;

    /**
     * Maps a file name such as a.svga to its absolute path. Only indexSvgaFiles fills it, and
     * running it again overwrites entries with the same name instead of adding duplicates.
     */
    private final HashMap<String, String> pathByName;

    private SvgaCache() {
        Context context = AppBase.appContext;
        File internalCacheDir = context.getCacheDir();
        this.cacheDir = new File(internalCacheDir, "SVGA_CACHE");
        new HashMap<>();
        this.pathByName = new HashMap<>();
        Object parserCompanion = SVGAParser.Companion;
        Context context2 = AppBase.appContext;
        SVGAParser sVGAParser = new SVGAParser(context2);
        SvgaSetup svgaSetup = new SvgaSetup();
        try {
            // The size limit is in bytes: 0x8000000 is 134,217,728, that is 128 MiB. An exception
            // from install is caught and ignored, so construction still completes.
            HttpResponseCache.install(this.cacheDir, 0x8000000L);
        } catch (Exception e) {
        }
    }

    /**
     * 索引SVGA 文件
     */
    public final void indexSvgaFiles() {
        boolean b = cacheDir.exists();
        if (!b) {
            // Creates the folder on first use so that listFiles has a directory to read.
            cacheDir.mkdirs();
        }
        File[] svgaFiles = cacheDir.listFiles();


        // listFiles returns null when the path is not a readable directory, for example if mkdirs
        // failed, and in that case nothing is indexed.
        if (svgaFiles != null) {
            for (File file : svgaFiles) {
                long len = file.length();
                // Empty files are skipped, as are names not ending in .svga. The check is
                // case-sensitive, so X.SVGA is not indexed.
                if (len > 0) {
                    String name = file.getName();
                    if (name.endsWith(".svga")) {
                        //索引
                        pathByName.put(file.getName(),file.getAbsolutePath());

                    }
                }
            }
        }
    }

    public SvgaCache(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final Lazy getLazyInstance(){
        return lazyInstance;
    }

    /**
     * Svga 下载缓存
     */
    @NotNull
    public static final SvgaCache getInstance() {
        Companion companion = SvgaCache.Companion;
        return companion.getInstance();
    }
    @NotNull
    private static final Lazy lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE);
    public static final class Companion {
        static final KProperty[] $$delegatedProperties;

        static {
            KProperty[] properties = new KProperty[1];
            PropertyReference1Impl instanceProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance", "getInstance()Lcom/elnedex/yuebaobao/engine/svga/SVGADispatcher;");
            Reflection.property1(instanceProperty);
            properties[0] = instanceProperty;
            $$delegatedProperties = properties;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final SvgaCache getInstance() {
            Lazy lazy = getLazyInstance();
            Companion companion = SvgaCache.Companion;
            KProperty p = $$delegatedProperties[0];
            return (SvgaCache) lazy.getValue();
        }
    }
}
