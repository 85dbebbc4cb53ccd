package com.elnedex.yuebaobao.prefs.room;

import java.util.HashMap;
import java.util.Map;

/**
 * A flag per room, kept for the app's lifetime.
 */
public class RoomFlagStore {

    private static final RoomFlagStore instance = new RoomFlagStore();

    private final Map<String, Boolean> flags = new HashMap<>();

    public static RoomFlagStore getInstance() {
        return instance;
    }

    /**
     * A later call for the same room replaces its flag. Entries are never removed.
     */
    public synchronized void setRoomFlag(String roomId, boolean flag) {
        flags.put(roomId, flag);
    }
}
