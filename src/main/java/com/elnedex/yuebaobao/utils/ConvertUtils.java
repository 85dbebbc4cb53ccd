package com.elnedex.yuebaobao.utils;

import com.elnedex.yuebaobao.util.ImageUrlUtils;

/**
 * The value conversions of {@link ImageUrlUtils} (toInt, toStringValue, toLong).
 */
public class ConvertUtils extends ImageUrlUtils {
}
