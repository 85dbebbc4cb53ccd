package com.elnedex.yuebaobao.util;

import com.elnedex.yuebaobao.net.bean.resp.RespInviteFriendsList;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the friends picked for an invitation, keyed by the caller's key; one instance per process
 * until release.
 */
public class InviteFriendsManager {
    private static InviteFriendsManager instance;
    private Map<String, RespInviteFriendsList.ResultListBean> selectedMap = new HashMap<>();

    private InviteFriendsManager() {}

    public static InviteFriendsManager getInstance() {
        if (instance == null) {
            synchronized (InviteFriendsManager.class) {
                if (instance == null) {
                    instance = new InviteFriendsManager();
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
     * After release the map is null; getCount still returns 0, but add, contains, remove and
     * getUserIds would throw until getInstance creates a fresh manager.
     */
    public void release() {
        Map<String, RespInviteFriendsList.ResultListBean> map = this.selectedMap;
        if (map != null) {
            map.clear();
        }
        this.selectedMap = null;
        instance = null;
    }

    public int getCount() {
        Map<String, RespInviteFriendsList.ResultListBean> map = this.selectedMap;
        return map == null ? 0 : map.size();
    }

    public boolean contains(Object key) {
        return selectedMap.containsKey(key);
    }

    // Comma-separated user IDs of all stored entries
    public String getUserIds() {
        StringBuilder builder = new StringBuilder();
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
        return selectedMap.remove(key);
    }
}
