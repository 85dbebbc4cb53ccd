package com.elnedex.yuebaobao.util;

/**
 * The helpers of {@link ImageUrlUtils}, plus joining values into one string.
 */
public class StringUtil extends ImageUrlUtils {

    /**
     * The values' texts one after another; null values are left out.
     */
    public static String append(Object... values) {
        StringBuilder builder = new StringBuilder();
        if (values != null) {
            for (Object value : values) {
                if (value != null) {
                    builder.append(value);
                }
            }
        }
        return builder.toString();
    }
}
