// Stand-in for the IM SDK's friend service (not served by any registry): keeps the friend entries
// (account and alias) of this client in memory and answers look-ups from them.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.friend.model.Friend;

import java.util.HashMap;
import java.util.Map;

public class FriendService {
    private final Map<String, Friend> friends = new HashMap<>();

    /**
     * Nothing here ever adds to the map, so this always gives null in this stub, where the SDK
     * returns the entry for an account on the friend list.
     */
    public synchronized Friend getFriendByAccount(String account) {
        return account == null ? null : friends.get(account);
    }
}
