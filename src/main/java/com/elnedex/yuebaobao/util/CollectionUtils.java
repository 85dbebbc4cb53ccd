/*
 * Emptiness checks for any Collection that accept null; both methods return the same result, with
 * null counted as empty.
 */
package com.elnedex.yuebaobao.util;

import java.util.Collection;

/**
 * 集合工具
 */

public class CollectionUtils {

    public static boolean isNullOrEmpty(Collection v) {
        return v == null || v.isEmpty();
    }

    public static boolean isEmpty(Collection v) {
        return isNullOrEmpty(v);
    }

}
