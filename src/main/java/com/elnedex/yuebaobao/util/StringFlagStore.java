/*
 * A lazily created, process-wide singleton mapping string keys to boolean flags. Absent keys read
 * as disabled. clear() drops both the map and the instance, so the next getInstance() builds a
 * fresh store.
 */
package com.elnedex.yuebaobao.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringFlagStore {
    private static StringFlagStore instance = null;
    private Map<String, Boolean> flags;

    private StringFlagStore() {
        flags = new HashMap<>();
    }

    public static StringFlagStore getInstance() {
        if (instance == null) {
            synchronized (StringFlagStore.class) {
                if (instance == null) {
                    instance = new StringFlagStore();
                }
            }
        }
        return instance;
    }

    public void enableAll(List<String> keys) {
        for (int i = 0; i < keys.size(); i++) {
            flags.put(keys.get(i), true);
        }
    }

    public boolean isEnabled(String key) {
        // The containsKey check avoids unboxing a null for unknown keys, and a key set through
        // disable reads false.
        return flags.containsKey(key) && flags.get(key);
    }

    public void clear() {
        if (flags != null) {
            flags.clear();
            flags = null;
        }

        if (instance != null) {
            instance = null;
        }
    }

    public void disable(String key) {
        flags.put(key, false);
    }
}
