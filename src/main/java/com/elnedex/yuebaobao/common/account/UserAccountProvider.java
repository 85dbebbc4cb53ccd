package com.elnedex.yuebaobao.common.account;

import com.elnedex.yuebaobao.account.UserSession;

/**
 * Gives the session of the logged-in user.
 */
public class UserAccountProvider {

    /**
     * Returns the same object as UserSession.getInstance().
     */
    public static UserSession instance() {
        return UserSession.getInstance();
    }
}
