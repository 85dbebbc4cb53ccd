package com.elnedex.yuebaobao.core.account;

import com.elnedex.yuebaobao.account.AppPrefs;

/**
 * The room the user is in and whether the user entered it anonymously.
 */
public class AccountHelper {

    public static String getChatRoomId() {
        return AppPrefs.getRoomId();
    }

    /**
     * Both methods read stored preferences on every call, so they reflect the latest save.
     */
    public static boolean isAnonymousEnabled() {
        return AppPrefs.isAnonymous();
    }
}
