/*
 * Holds the details of one share: text fields, links, image size and quality, an optional file,
 * and visible and loaded flags, each read and written through plain accessors with no checks or
 * side effects. A single cache directory string is kept in a static field and reached either
 * through the static methods or through the `Companion` object. Only the `Companion` setter
 * rejects null.
 */
package com.elnedex.yuebaobao.friendroom;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements `Serializable`; the `File` field is itself serializable, while the static `cacheDir`
 * is not part of an instance's serialized form.
 */
public final class ShareInfo implements Serializable {
    private int width;
    private int height;
    @Nullable
    private String title = "";
    @Nullable
    private String subtitle = "";
    @Nullable
    private String path = "";
    @Nullable
    private String url = "";
    @Nullable
    private String coverUrl = "";
    @Nullable
    private String description = "";
    @Nullable
    private File file;
    @Nullable
    private String tag = "";
    /**
     * Starts true, while `loaded` starts false and `width`, `height` and `quality` start at 0.
     */
    private boolean visible = true;
    private boolean loaded;
    private int quality;
    /**
     * Shared by all instances, and empty until a directory is set.
     */
    @NotNull
    private static String cacheDir = "";
    /**
     * Single instance offering a second route to `cacheDir`.
     */
    public static final ShareInfo.Companion Companion = new ShareInfo.Companion(null);

    public final void setWidth(int width) {
        this.width = width;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getSubtitle() {
        return this.subtitle;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setPath(@Nullable String path) {
        this.path = path;
    }

    public final int getHeight() {
        return this.height;
    }

    @Nullable
    public final File getFile() {
        return this.file;
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    public final int getQuality() {
        return this.quality;
    }

    @Nullable
    public final String getTag() {
        return this.tag;
    }

    @Nullable
    public final String getPath() {
        return this.path;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    /**
     * Returns the `description` field; its accessor pair is named `desc`.
     */
    @Nullable
    public final String getDesc() {
        return this.description;
    }

    @Nullable
    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }

    public final void setTag(@Nullable String tag) {
        this.tag = tag;
    }

    public final void setCoverUrl(@Nullable String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public final void setDesc(@Nullable String description) {
        this.description = description;
    }

    public final void setQuality(int quality) {
        this.quality = quality;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public final void setFile(@Nullable File file) {
        this.file = file;
    }

    /**
     * Accepts null, unlike the `Companion` setter, which rejects null before delegating here.
     */
    public static final void setCacheDir(String cacheDir) {
        ShareInfo.cacheDir = cacheDir;
    }

    public static final String getCacheDir() {
        return cacheDir;
    }

    public static final class Companion {
        public final void setCacheDir(@NotNull String cacheDir) {
            // Throws on a null argument before the shared field is touched.
            Intrinsics.checkParameterIsNotNull(cacheDir, "<set-?>");
            ShareInfo.setCacheDir(cacheDir);
        }

        @NotNull
        public final String getCacheDir() {
            return ShareInfo.getCacheDir();
        }

        private Companion() {
        }

        /**
         * Ignores its marker argument and delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
