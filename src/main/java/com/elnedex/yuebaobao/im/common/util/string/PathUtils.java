package com.elnedex.yuebaobao.im.common.util.string;

import android.text.TextUtils;

/**
 * File path pieces.
 */
public class PathUtils {

    /**
     * The file's name without folder and extension, e.g. "/a/b/clip.mp4" -> "clip".
     */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
