package com.elnedex.yuebaobao.im.common.util.string;

import android.text.TextUtils;

import java.io.File;
import java.util.UUID;

/**
 * String helpers for chat input and media file names.
 */
public class FileNameUtils {

    /**
     * A new unique name for a media file, without extension.
     */
    public static String generateName() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * Whether there is no file to read at the path (empty path or no such file).
     */
    public static boolean isInternalFile(String path) {
        return TextUtils.isEmpty(path) || !new File(path).isFile();
    }

    /**
     * The text with all whitespace removed.
     */
    public static String removeBlank(String s) {
        return s == null ? "" : s.replaceAll("\\s", "");
    }

    /**
     * Length counting each character outside ASCII as two.
     */
    public static int getLength(String s) {
        if (s == null) {
            return 0;
        }
        int len = 0;
        for (int i = 0; i < s.length(); i++) {
            len += s.charAt(i) < 128 ? 1 : 2;
        }
        return len;
    }

    /**
     * A progress from 0 to 1 as a percentage, e.g. 0.42 -> "42%".
     */
    public static String formatPercent(float progress) {
        return (int) (progress * 100) + "%";
    }
}
