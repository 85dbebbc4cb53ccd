package com.elnedex.yuebaobao.util;

import android.text.TextUtils;

import com.elnedex.yuebaobao.common.model.ImageStyle;

/**
 * The string, number and address helpers of {@link ImageUrlUtils}, under the name most screens use.
 */
public class StringUtils extends ImageUrlUtils {

    public static String getImageUrl(String key, ImageStyle style) {
        return resolveImageUrl(key, style);
    }

    /**
     * The address trimmed, with "http://" added when it names no scheme.
     */
    public static String normalizeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        url = url.trim();
        if (!url.contains("://") && !url.startsWith("file:") && !url.startsWith("javascript:")) {
            url = "http://" + url;
        }
        return url;
    }
}
