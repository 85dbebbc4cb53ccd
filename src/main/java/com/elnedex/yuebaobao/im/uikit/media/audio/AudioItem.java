package com.elnedex.yuebaobao.im.uikit.media.audio;

/**
 * One playable audio clip.
 */
public interface AudioItem {

    /** Length in milliseconds. */
    long getDuration();

    /** Local file path. */
    String getPath();

    boolean isSameAs(AudioItem item);
}
