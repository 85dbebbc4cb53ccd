/*
 * Process-wide key-value store backed by one static HashMap that all callers share until clear()
 * empties it. The get and remove variants test containsKey first, so a key stored with a null
 * value yields null, and only an absent key yields the default.
 */
package com.elnedex.yuebaobao.util2;

import java.util.HashMap;

public class MemoryCache {

    private static HashMap<String, Object> cache = new HashMap<>();

    public static Object getOrDefault(String key, Object defaultValue) {
        if (cache.containsKey(key)) {
            return cache.get(key);
        }
        return defaultValue;
    }

    public static Object removeOrDefault(String key, Object defaultValue) {
        if (cache.containsKey(key)) {
            return cache.remove(key);
        }
        return defaultValue;
    }

    public static void put(String key, Object value) {
        cache.put(key, value);
    }

    /**
     * Passes null as the default, so an absent key and a key mapped to null both return null here.
     */
    public static Object remove(String key) {
        return removeOrDefault(key, null);
    }

    public static boolean contains(String key) {
        return cache.containsKey(key);
    }

    public static Object get(String key) {
        return getOrDefault(key, null);
    }

    public static void clear() {
         cache.clear();
    }
}
