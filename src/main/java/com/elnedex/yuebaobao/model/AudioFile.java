/*
 * Holds one audio track's tags and file path, and stores its duration and size as display strings
 * built by the setters rather than as raw numbers.
 */
package com.elnedex.yuebaobao.model;

import com.elnedex.yuebaobao.util.FileUtils;

import java.util.Locale;

public class AudioFile {
    public String name;
    public String album; //album
    public String albumImage;
    public String singer; //artist
    public String location; //path

    private String duration;
    private String size;

    public String getDuration() {
        return duration;
    }

    public String getSize() {
        return size;
    }

    /**
     * Turns milliseconds into mm:ss using whole seconds: 125000 ms gives t=125, min=2, s=5, so
     * "02:05". Parts of a second are dropped, and minutes past 99 print with more digits, so
     * 6000000 ms gives "100:00".
     */
    public void setDuration(long duration) {
        this.duration = duration + "";
        long t = duration / 1000;
        long min = t / 60;
        long s = t % 60;
        this.duration = String.format(Locale.CHINA, "%02d:%02d", min, s);
    }

    public void setSize(long size) {
        this.size = FileUtils.formatFileSize(((double) size) * 1.0);
    }
}
