package com.elnedex.yuebaobao.im.common.util.file;

import android.text.TextUtils;

/**
 * File extensions.
 */
public class FileExtUtils {

    /**
     * The extension after the last dot of the file name, without the dot; "" when there is none.
     */
    public static String getExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }
}
