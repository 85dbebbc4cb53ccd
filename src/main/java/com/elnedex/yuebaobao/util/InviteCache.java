package com.elnedex.yuebaobao.util;

import com.elnedex.yuebaobao.net.bean.resp.RespInviteFriendsList;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the friends picked for an invitation, keyed by the caller's key; one instance per process
 * until clear.
 */
public class InviteCache {
    private static InviteCache instance;
    private Map<String, RespInviteFriendsList.ResultListBean> selectedMap = new HashMap<>();

    private InviteCache() {}

    /**
     * After clear, the next call builds a new, empty instance; holders of the old one keep its
     * null map.
     */
    public static InviteCache getInstance() {
        if (instance == null) {
            synchronized (InviteCache.class) {
                if (instance == null) {
                    instance = new InviteCache();
                    // Same object as the final return; returning here just skips the second read.
                    return instance;
                }
            }
        }
        return instance;
    }

    /**
     * A duplicate key replaces the earlier bean, so the count does not grow.
     */
    public void add(String key, RespInviteFriendsList.ResultListBean bean) {
        selectedMap.put(key, bean);
    }

    /**
     * After clear the map is null; size still returns 0, but add, contains, remove and
     * joinUserIds would throw until getInstance creates a fresh manager.
     */
    public void clear() {
        Map<String, RespInviteFriendsList.ResultListBean> map = this.selectedMap;
        if (map != null) {
            map.clear();
        }
        this.selectedMap = null;
        // Only dropping the static reference lets getInstance create a fresh instance.
        instance = null;
    }

    public int size() {
        Map<String, RespInviteFriendsList.ResultListBean> map = this.selectedMap;
        return map == null ? 0 : map.size();
    }

    public boolean contains(Object key) {
        return selectedMap.containsKey(key);
    }

    // Comma-separated user IDs of all stored entries
    public String joinUserIds() {
        StringBuilder builder = new StringBuilder();
        // Order follows HashMap iteration, not the order of add; for example "b,a" may come out
        // for adds of a then b.
        for (String key : selectedMap.keySet()) {
            // Every value must be non-null; the trailing comma is cut below.
            builder.append(selectedMap.get(key).userId + ",");
        }
        if (builder.length() == 0) {
            return "";
        }
        // Drops the final comma, for example "a,b," becomes "a,b".
        return builder.subSequence(0, builder.length() - 1).toString();
    }

    public RespInviteFriendsList.ResultListBean remove(Object key) {
        // Returns the removed bean, or null when the key was not there.
        return selectedMap.remove(key);
    }
}
