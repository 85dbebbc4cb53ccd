/*
 * Serializable final holder of one skill media item: a URL that is either the image or the video
 * cover, and a flag that marks videos. Both values are set in the constructor and can be changed
 * through setters.
 */
package com.elnedex.yuebaobao.model;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class SkillImageBean implements Serializable {
    /**
     * 图片url或者videoCoverUrl地址
     */
    @NotNull
    private String url;

    /**
     * true为视频
     */
    private boolean isVideo;

    @NotNull
    public final String getUrl() {
        return url;
    }

    public final boolean isVideo() {
        return isVideo;
    }

    public final void setUrl(@NotNull String url) {
        this.url = url;
    }

    public final void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public SkillImageBean(@NotNull String url, boolean isVideo) {
        super();
        this.url = url;
        this.isVideo = isVideo;
    }
}
