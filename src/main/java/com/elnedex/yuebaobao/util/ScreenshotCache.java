package com.elnedex.yuebaobao.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Screenshots taken in the current room and not yet used.
 */
public class ScreenshotCache {

    private static final List<String> paths = new ArrayList<>();

    public static synchronized boolean isEmpty() {
        // Locks on the class, so it sees changes made under the same lock.
        return paths.isEmpty();
    }
}
