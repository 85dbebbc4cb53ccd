package com.elnedex.yuebaobao.util;

/**
 * Activity state checks of {@link AppUtils} (isDestroyed: null, finishing or destroyed).
 */
public class ActivityUtils extends AppUtils {
}
