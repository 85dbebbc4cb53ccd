package com.elnedex.yuebaobao.im;

import com.elnedex.yuebaobao.user.cache.AccountStore;
import com.elnedex.yuebaobao.user.cache.UserInfoCache;

/**
 * Puts the IM layer back to its state before any login (called on logout, before the IM logout):
 * no account, no cached users, no cached conversation state or gift marks.
 */
public class ImBootstrap {

    public static void init() {
        AccountStore.saveAccount(null);
        UserInfoCache.getInstance().clear();
        // reset drops only the in-memory drafts; drafts saved in the database remain.
        SessionManager.getInstance().reset();
    }
}
